/*
 * Declares the presenter and view pair for a recruitment home screen. The presenter lists
 * recruitments by city name with paging, changes a recruitment's state by string ID (delete, put
 * online, take offline, cancel) and requests the newest version.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

/**
 * 招聘模块
 */
public class PHomeContract {

    /**
     * Recruitment IDs are strings here, unlike the long IDs in the other contracts.
     */
    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * 删除招聘信息
         *
         * @param recruitId
         */
        void delRecruit(String recruitId);

        /**
         * 获取招聘列表数据
         *
         * @param city_name
         * @param pageNumber
         * @param pageSize
         */
        void getRecruitList(String city_name, int pageNumber, int pageSize);

        /**
         * 上线招聘
         *
         * @param recruitId
         */
        void onlineRecruitment(String recruitId);

        /**
         * 下线招聘
         *
         * @param recruitId
         */
        void dismountRecruit(String recruitId);

        /**
         * 取消招聘
         *
         * @param recruitId
         */
        void cancelRecruit(String recruitId);

        /**
         * 请求最新版本
         */
        void getNewVersion();
    }

    /**
     * Only deletion, listing and version lookup have success callbacks. The online, offline and
     * cancel actions have none declared, and delRecruitSuccess carries no data.
     */
    public interface View extends MvpView {

        /**
         * 删除招聘信息成功
         *
         */
        void delRecruitSuccess();

        /**
         * 获取招聘列表数据
         *
         * @param bean
         */
        void getRecruitListSuccess(PHomeJobBean bean);

        /**
         * 获取最新版本成功
         *
         * @param bean
         */
        void getNewVersionSuccess(SyncNewVersion bean);
    }

}
