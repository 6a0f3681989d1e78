/*
 * Declares the presenter and view pair for completing a user profile: the presenter uploads one
 * image from a local path and submits a PImproveInformationInfo. The view gets an
 * ImagesUploaderResponseBean for the upload and a LoginBean after the edit.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PImproveInformationInfo;

/**
 * 物业中心-完善资料
 */
public class PImproveInformationContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         *  上传用户头像到服务器
         * @param path
         */
        void uploadImage(String path);
        /**
         * 修改用户资料
         * @param info
         */
       void editInfo(PImproveInformationInfo info);
    }

    /**
     * editInfoSuccess receives a LoginBean rather than a BaseBean.
     */
    public interface View extends MvpView {

        /**
         *  上传成功
         * @param bean
         */
        void uploadImageSuccess(ImagesUploaderResponseBean bean);

        /**
         *  修改用户资料成功
         * @param bean
         */
        void editInfoSuccess(LoginBean bean);
    }

}
