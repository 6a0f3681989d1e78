/*
 * Declares the presenter and view pair for one employee's salary details, fetched by a long ID and
 * delivered to the view as a PSalaryDetailsBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PSalaryDetailsBean;

/**
 * 发放工资 员工工资详情
 */
public class PSalaryDetailsContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getPSalaryDetails(long id);
    }

    public interface View extends MvpView {

        void getPSalaryDetailsSuccess(PSalaryDetailsBean bean);
    }
}
