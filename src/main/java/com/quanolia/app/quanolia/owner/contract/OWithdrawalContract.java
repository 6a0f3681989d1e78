/*
 * Requests a withdrawal to the bank account given by a long bankId, using a token and a password,
 * and returns the raw BaseBean to the view.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;

public class OWithdrawalContract {

    public interface View extends MvpView {

        void withdrawalSuccess(BaseBean bean);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void withdrawal(String token, long bankId, String password);
    }
}
