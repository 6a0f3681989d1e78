/*
 * Loads user details for a given id string and passes the resulting LoginBean to the view through
 * its single callback.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;

public class OMyContract {

    public interface View extends MvpView {

        void getUserInfoSuccess(LoginBean mLoginBean);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void getUserInfo(String useId);
    }
}
