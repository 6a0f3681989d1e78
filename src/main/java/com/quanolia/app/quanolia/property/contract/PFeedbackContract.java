/*
 * Declares the presenter and view pair for a feedback form: the presenter uploads a list of image
 * paths and submits a PFeedBackInfo, with submit and userSubmit as separate entry points.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PFeedBackInfo;

import java.util.List;

/**
 * 物业中心 意见反馈
 */
public class PFeedbackContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         *  上传图片到服务器
         * @param path
         */
        void uploadImage(List<String> path);

        /**
         * 提交反馈
         * @param info
         */
        void submit(PFeedBackInfo info);

        /**
         * 登陆后，提交反馈
         * @param info
         */
        void userSubmit(PFeedBackInfo info);
    }

    /**
     * Only one submit callback is declared, taking a BaseBean; submit and userSubmit have no
     * separate callbacks here.
     */
    public interface View extends MvpView {

        /**
         *  上传图片成功
         * @param bean
         */
        void uploadImageSuccess(ImagesUploaderResponseBean bean);

        /**
         *  提交成功
         * @param bean
         */
        void success(BaseBean bean);

    }

}
