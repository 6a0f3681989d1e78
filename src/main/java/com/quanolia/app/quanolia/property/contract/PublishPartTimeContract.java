/*
 * Declares the presenter and view pair for publishing part-time jobs. The presenter loads job
 * categories by level, fetches an existing recruitment by long ID, and adds or edits one from a
 * PPublishPartTimeInfo, with one view callback for each operation.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;

/**
 * 兼职职位 发布兼职
 */
public class PublishPartTimeContract {

    /**
     * Adding and editing take the same PPublishPartTimeInfo type, so one form object can serve
     * both a new post and an edit of a loaded one.
     */
    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         *  获取岗位分类
         * @param level
         */
        void getJobType(int level);

        /**
         * 发布招聘信息
         * @param info
         */
        void addRecruit(PPublishPartTimeInfo info);

        /**
         * 获取招聘详情
         * @param id
         */
        void getRecruitDetails(long id);

        /**
         * 修改招聘信息
         * @param info
         */
        void editRecruit(PPublishPartTimeInfo info);
    }

    public interface View extends MvpView {

        /**
         * 设置岗位分类
         * @param bean
         */
        void setJobType(JobTypeBean bean);

        /**
         *  发布兼职信息
         * @param bean
         */
        void addRecruitSuccess(BaseBean bean);

        /**
         * 获取招聘详情
         * @param bean
         */
        void setRecruitDetailsSuccess(PPublishPartTimeBean bean);

        /** 修改招聘信息成功 */
        void editRecruitSuccess(BaseBean bean);
    }

}
