/*
 * Declares the presenter and view pair for one bill's details: the presenter is asked with a
 * numeric bill ID, and the view receives a PBillDetailsBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PBillDetailsBean;

/**
 *  账单详情
 */
public class PBillDetailsContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 获取账单详情
         * @param billId
         */
        void getBillInfo(long billId);
    }

    public interface View extends MvpView {

        void getBillInfoSuccess(PBillDetailsBean bean);
    }
}
