/*
 * Declares the presenter and view pair for a single invoice's details: the presenter is asked with
 * a long invoice ID, and the view receives the result as a PInvoiceDetailsBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PInvoiceDetailsBean;

/**
 * 发票详情
 */
public class PInvoiceDetailsContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 获取某张发票详情
         * @param invoiceId
         */
        void getInvoiceDetails(long invoiceId);
    }

    public interface View extends MvpView {

        void getInvoiceDetailsSuccess(PInvoiceDetailsBean bean);
    }
}
