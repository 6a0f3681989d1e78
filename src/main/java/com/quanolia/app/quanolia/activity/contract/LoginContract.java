/*
 * Defines the login screen's contract. The presenter requests a verification code and logs in with
 * a LoginInfo. The view is told when the code has been sent and receives the LoginBean returned on
 * login.
 */
package com.quanolia.app.quanolia.activity.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.LoginInfo;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;

public interface LoginContract {

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void getVerifyCode(String mobile, String type);

        void login(LoginInfo info);

    }

    interface View extends MvpView{

        void getVerifyCodeSuccess();

        void loginSuccess(LoginBean bean);

    }



}
