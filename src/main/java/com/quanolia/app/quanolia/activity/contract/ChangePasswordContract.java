/*
 * Defines both sides of the password-change screen. The presenter requests a verification code and
 * submits the change, and each success is reported back through a matching view callback.
 */
package com.quanolia.app.quanolia.activity.contract;

import com.quanolia.app.quanolia.activity.bean.ChangePassWordInfo;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;

public interface ChangePasswordContract {

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void getVerifyCode(String mobile, String type);

        void changePassword(ChangePassWordInfo info);

    }

    interface View extends MvpView{

        void getVerifyCodeSuccess();

        void changePasswordSuccess();

    }



}
