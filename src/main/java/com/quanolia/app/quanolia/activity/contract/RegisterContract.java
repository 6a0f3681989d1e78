/*
 * Splits registration into a presenter that requests a verification code and submits a
 * RegisterInfo, and a view told of each success. registerSuccess carries no data.
 */
package com.quanolia.app.quanolia.activity.contract;

import com.quanolia.app.quanolia.activity.bean.RegisterInfo;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;

public interface RegisterContract {

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void getVerifyCode(String mobile, String type);

        void register(RegisterInfo info);

    }

    interface View extends MvpView{

        void getVerifyCodeSuccess();

        void registerSuccess();

    }



}
