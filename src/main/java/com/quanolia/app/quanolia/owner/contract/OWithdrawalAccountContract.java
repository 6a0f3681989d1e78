/*
 * Fetches the list of withdrawal accounts for a token and hands the OWithdrawalAccountBean result
 * to the view through getListSuccess.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalAccountBean;

public class OWithdrawalAccountContract {

    public interface View extends MvpView {
        void getListSuccess(OWithdrawalAccountBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void getWithdrawalAccountList(String token);
    }
}
