/*
 * Uploads one image file and saves profile details: uploadImage reports through
 * uploadImageSuccess, and editInfo sends an OImproveInformationInfo and gets the user back as a
 * LoginBean.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OImproveInformationInfo;

public class OImproveInformationContract {

    public interface View extends MvpView {

        void uploadImageSuccess(ImagesUploaderResponseBean body);

        void editInfoSuccess(LoginBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void editInfo(OImproveInformationInfo body);

        /**
         * Takes one file string, whereas OEvaluateContract uploads a list.
         */
        void uploadImage(String file);
    }
}
