/*
 * Declares the presenter and view pair for an invoice application: the presenter accepts a
 * PApplyForInvoiceInfo, and the view exposes one callback that takes the BaseBean result.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PApplyForInvoiceInfo;

/**
 * 申请发票
 */
public class PApplyForInvoiceContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 申请发票
         * @param info
         */
        void addInvoice(PApplyForInvoiceInfo info);
    }

    /**
     * Only a success callback is declared here.
     */
    public interface View extends MvpView {

        /**
         * 申请成功
         * @param bean
         */
        void addInvoiceSuccess(BaseBean bean);
    }
}
