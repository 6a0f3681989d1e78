/*
 * Declares the presenter and view pair for a paged list of corporate bills. The list is requested
 * by page number and page size and delivered to the view as one PCorporateBillsBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PCorporateBillsBean;

/**
 * 账单管理
 */
public class PCorporateBillsContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 获取账单列表
         * @param pageNumber
         * @param pageSize
         */
        void getCorporateBillsList(int pageNumber, int pageSize);
    }

    public interface View extends MvpView {

        void getCorporateBillsSuccess(PCorporateBillsBean bean);
    }
}
