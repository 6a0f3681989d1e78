/*
 * Declares the presenter and view pair for wage settlement. The presenter loads a list from a
 * PWageSettlementInfo query and pays wages from a PaymentOfWagesInfo, and the view receives the
 * list as a PWageSettlementBean and the payment result as a BaseBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PWageSettlementBean;
import com.quanolia.app.quanolia.property.bean.PWageSettlementInfo;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;

/**
 * 工资结算
 */
public class PWageSettlementContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void getWageSettlementList(PWageSettlementInfo wageSettlementInfo);
        void paymentOfWages(PaymentOfWagesInfo info);
    }

    public interface View extends MvpView {
        void getWageSettlementSuccess(PWageSettlementBean paymentOfWagesBean);
        void paySuccess(BaseBean bean);
    }
}
