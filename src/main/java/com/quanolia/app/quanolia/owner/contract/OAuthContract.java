/*
 * Defines the authentication screen's view and presenter. Four upload methods each send one file
 * string for a student card side or an ID card side, and each has a matching View callback that
 * receives an ImagesUploaderResponseBean. submitAuthInfo sends an OAuthInfo body, and getUserInfo
 * returns a LoginBean for a token.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;

public class OAuthContract {

    public interface View extends MvpView {

        void uploadStudentCardFontPhotoSuccess(ImagesUploaderResponseBean bean);

        void uploadStudentCardBackPhotoSuccess(ImagesUploaderResponseBean bean);

        void uploadIdCardFontPhotoSuccess(ImagesUploaderResponseBean bean);

        void uploadIdCardBackPhotoSuccess(ImagesUploaderResponseBean bean);

        /**
         * Takes no argument, so no server data reaches the view after the submission.
         */
        void submitAuthInfoSuccess();

        void getUserInfoSuccess(LoginBean bean);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void uploadStudentCardFontPhoto(String file);

        void uploadStudentCardBackPhoto(String file);

        void uploadIdCardFontPhoto(String file);

        void uploadIdCardBackPhoto(String file);

        void submitAuthInfo(OAuthInfo body);

        void getUserInfo(String token);
    }
}
