/*
 * Declares the presenter and view pair for paying wages. The presenter loads one page of records
 * by long ID, month string and page number, and pays from a PaymentOfWagesInfo, with a view
 * callback for each.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;

/**
 * 发放工资
 */
public class PaymentOfWagesContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void getPaymentOfWagesList(long id, String month, int pageNo);
        void paymentOfWages(PaymentOfWagesInfo info);
    }

    public interface View extends MvpView {
        void getPaymentOfWagesSuccess(PaymentOfWagesBean paymentOfWagesBean);
        void paySuccess(BaseBean bean);
    }
}
