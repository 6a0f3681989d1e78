package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;

/**
 * 兼职详情
 */
public class PJobDetailsContract {

    /**
     * addJobWant takes batchId as a String alongside a long recruitId, plus an int pos.
     */
    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 获取招聘详情
         * @param recruitId 招聘id
         * @param colleckStatus 是否收藏
         */
        void getRecruitDetails(long recruitId, int colleckStatus);

        /**
         * 添加收藏
         * @param recruitId
         */
        void addCollect(long recruitId);

        /**
         * 删除收藏
         * @param recruitId
         */
        void deleteCollect(long recruitId);

        /**
         * 查询是否可以申请
         * @param recruitId
         */
        void checkAddJobWant(long recruitId);

        /**
         * 申请
         * @param recruitId
         * @param batchId
         * @param pos
         */
        void addJobWant(long recruitId, String batchId, int pos);
    }

    /**
     * Only checkAddJobWantSuccess carries a response; the collect and apply callbacks carry no
     * data.
     */
    public interface View extends MvpView {

        /** 获取招聘详情 */
        void setRecruitDetailsSuccess(PPublishPartTimeBean bean);

        /** 添加收藏 */
        void addCollectSuccess();

        /** 删除收藏 */
        void delCollectSuccess();

        /** 查询是否可以申请 */
        void checkAddJobWantSuccess(BaseBean bean);

        /** 申请成功 */
        void addJobWantSuccess();
    }

}
