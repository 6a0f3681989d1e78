/*
 * Declares the presenter and view pair for a recruitment screen with two operations: fetching a
 * paged list for one recruit ID, and reviewing one invitation by ID with an int type code.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PEmploymentManagementBean;

/**
 * 招聘管理
 */
public class PEmploymentManagementContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 获得招聘列表
         * @param recruitId
         * @param pageNumber
         * @param pageSize
         */
        void getEmploymentManagementList(long recruitId, int pageNumber, int pageSize);

        /**
         * 审核
         * @param invitationId
         * @param type
         */
        void toExamine(long invitationId, int type);
    }

    /**
     * Each presenter operation has its own success callback: list results arrive as a
     * PEmploymentManagementBean, and review results as a plain BaseBean.
     */
    public interface View extends MvpView {

        void getEmploymentManagementListSuccess(PEmploymentManagementBean bean);

        void toExamineSuccess(BaseBean bean);
    }
}
