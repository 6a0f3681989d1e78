/*
 * Pages through transaction details for a token, with pageNumber and pageSize as ints, and returns
 * each page to the view as an OTransactionDetailsBean.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OTransactionDetailsBean;

public class OTransactionDetailsContract {

    public interface View extends MvpView {
        void getListSuccess(OTransactionDetailsBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void getTransactionDetailsList(String token, int pageNumber, int pageSize);
    }
}
