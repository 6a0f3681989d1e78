/*
 * Declares the paired presenter and view interfaces for adjusting wages: the presenter takes a
 * PAdjustWagesInfo request, and the view receives the resulting BaseBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PAdjustWagesInfo;

/**
 * 调整工资
 */
public class PAdjustWagesContract {

    /**
     * The type bound restricts V to views of this contract.
     */
    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 调整工资
         * @param info
         */
        void editJobWant(PAdjustWagesInfo info);
    }

    public interface View extends MvpView {

        /**
         * 成功
         * @param bean
         */
        void editJobWantSuccess(BaseBean bean);
    }
}
