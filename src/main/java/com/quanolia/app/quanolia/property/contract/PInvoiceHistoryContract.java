/*
 * Declares the presenter and view pair for the paged invoice history. It is requested by page
 * number and page size and handed to the view as a PInvoiceHistoryBean for each request.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PInvoiceHistoryBean;

/**
 * 发票历史
 */
public class PInvoiceHistoryContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 获取发票历史列表
         * @param pageNumber
         * @param pageSize
         */
        void getInvoiceHistoryList(int pageNumber, int pageSize);
    }

    public interface View extends MvpView {

        void getInvoiceHistoryListSuccess(PInvoiceHistoryBean bean);
    }

}
