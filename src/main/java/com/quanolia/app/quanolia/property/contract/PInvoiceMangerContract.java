/*
 * Declares the presenter and view pair for invoice management: the presenter's request takes no
 * arguments, and the view receives the result as one PInvoiceMangerBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PInvoiceMangerBean;

/**
 * 物业中心 发票管理
 */
public class PInvoiceMangerContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /** 获得发票管理信息 */
        void getInvoiceMangerList();
    }

    public interface View extends MvpView {

        void getInvoiceMangerListSuccess(PInvoiceMangerBean bean);
    }
}
