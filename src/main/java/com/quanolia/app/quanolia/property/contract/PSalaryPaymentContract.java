/*
 * Declares the presenter and view pair for paying one employee's wage: the presenter takes an int
 * payment type and a long wage record ID, and the view receives a BaseBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;

/**
 * 员工发放工资
 */
public class PSalaryPaymentContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 发放工资
         * @param payType 付款方式
         * @param id 工资记录id
         */
        void pay(int payType, long id);
    }

    public interface View extends MvpView {

        void paySuccess(BaseBean bean);
    }

}
