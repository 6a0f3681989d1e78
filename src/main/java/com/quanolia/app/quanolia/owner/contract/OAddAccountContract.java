/*
 * Pairs the view and presenter for managing bank accounts: the presenter adds or deletes an
 * account or checks a pay password. The view hears back through success or through
 * checkPayPasswordSuccess with the raw BaseBean.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OAddAccountInfo;
import com.quanolia.app.quanolia.owner.bean.OCheckPayPasswordInfo;

public class OAddAccountContract {

    public interface View extends MvpView {
        void success();

        void checkPayPasswordSuccess(BaseBean baseBean);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void addAccount(String token, OAddAccountInfo body);

        /**
         * Takes a String named good and the account's id as a long, the same type as
         * OAddAccountInfo.id.
         */
        void delBank(String good, long currentAccountId);

        void checkPayPassword(String token, OCheckPayPasswordInfo oCheckPayPasswordInfo);

    }

}
