/*
 * Links a clock-in view to its presenter: getToDaySignIn fetches today's record by an int
 * jobwantId, and addSingIn sends an OClockInInfo.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OClockInBean;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;

public class OClockInContract {

    public interface View extends MvpView {

        void getToDaySignInSuccess(OClockInBean bean);
        /**
         * Takes no data, so the presenter can only ask the view to reload.
         */
        void reFresh();
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getToDaySignIn(int jobwantId);

        void addSingIn(OClockInInfo body);
    }
}
