/*
 * Submits an evaluation and uploads its pictures. uploadImage takes a list of picture strings and
 * returns an ImagesUploaderResponseBean, while submit sends an OEvaluateInfo and reports back with
 * the raw BaseBean.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OEvaluateInfo;

import java.util.List;

public class OEvaluateContract {

    public interface View extends MvpView {

        void success(BaseBean bean);

        void uploadImageSuccess(ImagesUploaderResponseBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * jobWantId is a String here, while OEvaluateInfo stores jobwantId as a long.
         */
        void submit(String jobWantId, OEvaluateInfo info);

        void uploadImage(List<String> listPic);
    }
}
