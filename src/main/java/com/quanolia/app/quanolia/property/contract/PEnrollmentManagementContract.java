/*
 * Declares the presenter and view pair for a paged enrollment list filtered by recruit ID and a
 * keyword string. The view receives each page as a PEnrollmentManagementBean through
 * getListSuccess.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PEnrollmentManagementBean;

/**
 * 报名管理
 */
public class PEnrollmentManagementContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 获取报名列表
         * @param recruitId
         * @param keyWord
         * @param pageNumber
         * @param pageSize
         */
        void getEnrollmentManagementList(long recruitId, String keyWord, int pageNumber, int pageSize);
    }

    public interface View extends MvpView {

        void getListSuccess(PEnrollmentManagementBean bean);
    }
}
