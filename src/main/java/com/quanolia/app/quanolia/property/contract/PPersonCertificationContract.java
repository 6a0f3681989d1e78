/*
 * Declares the presenter and view pair for personal identity verification. The presenter uploads
 * the front and back ID-card photos from local paths, submits a PPersonCertificationInfo and
 * fetches user info, and the view has one callback for each operation.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;

/**
 * 物业中心 个人认证
 */
public class PPersonCertificationContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         *  上传身份证反面
         * @param path
         */
        void uploadIdCardBackPhoto(String path);

        /**
         *  上传身份证正面
         * @param path
         */
        void uploadIdCardFontPhoto(String path);

        /**
         * 提交资料
         * @param info
         */
        void submitAuthInfo(PPersonCertificationInfo info);

        /**
         * 获得用户信息
         */
        void getUserInfo();
    }

    /**
     * Front and back uploads have separate callbacks of the same ImagesUploaderResponseBean type,
     * so each side's response arrives through its own method.
     */
    public interface View extends MvpView {

        /**
         *  上传身份证正面照片成功
         * @param uploaderResponseBean
         */
        void uploadIdCardFontPhotoSuccess(ImagesUploaderResponseBean uploaderResponseBean);

        /**
         *  上传身份证反面照片成功
         * @param uploaderResponseBean
         */
        void uploadIdCardBackPhotoSuccess(ImagesUploaderResponseBean uploaderResponseBean);

        /**
         * 提交资料成功
         */
        void submitAuthInfoSuccess();

        /**
         * Uses the same LoginBean type that the personal center contract uses for user info.
         */
        void getUserInfoSuccess(LoginBean bean);
    }

}
