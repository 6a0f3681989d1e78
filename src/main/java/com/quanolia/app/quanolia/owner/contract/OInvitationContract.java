/*
 * Offers two invite-friend requests, one for employers and one for users, and both report to the
 * same success callback with an OInvitationBean.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OInvitationBean;

public class OInvitationContract {

    public interface View extends MvpView {

        /**
         * Both requests share this callback, so the view cannot tell from it which request
         * answered.
         */
        void success(OInvitationBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void employerInviteFriend();

        void userInviteFriend();
    }
}
