/*
 * Pairs a view and a presenter for the withdrawal screen: the presenter sends a withdrawal
 * password form or a verification-code request for a phone number, each to a URL the caller gives,
 * and the view has one success callback for each request.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalPasswordInfo;

/**
 * 描述：兼职-提现
 */
public class OWithdrawalPasswordContract {

    public interface View extends MvpView {

        void getVerifyCodeSuccess();

        void withdrawalPasswordSuccess();

    }

    public interface Presenter<V extends OWithdrawalPasswordContract.View> extends MvpPresenter<V> {

        void withdrawalPassword(String url, OWithdrawalPasswordInfo info);

        void getVerifyCode(String url, String phone);

    }

}
