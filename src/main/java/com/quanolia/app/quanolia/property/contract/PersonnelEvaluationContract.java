/*
 * Declares the presenter and view pair for personnel evaluations: records are requested by a long
 * recruitment ID, and the view receives them as one PersonnelEvaluationBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PersonnelEvaluationBean;

/**
 * 发放工资 人员评价
 */
public class PersonnelEvaluationContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        //根据发布招聘信息ID获取评价记录
        void getPersonnelEvaluationList(long recruitID);
    }

    public interface View extends MvpView {
        void getPersonnelEvaluationSuccess(PersonnelEvaluationBean bean);
    }
}
