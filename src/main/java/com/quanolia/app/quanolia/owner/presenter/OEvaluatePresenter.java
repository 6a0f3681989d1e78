/*
 * Sends an evaluation for an order and uploads its photos, and reports each outcome to the
 * attached view. Both methods get an ApiService from ApiManager, build a Retrofit call and enqueue
 * it, so results arrive later on the callbacks. Each callback first re-checks the view and hides
 * the loading indicator. A body with code 1 then goes to the success method, any other code
 * becomes a ResCodeUtils toast, and an unsuccessful HTTP reply or empty body shows
 * request_was_aborted. A failed call reports networkError. Nothing in this class links an upload
 * result to a later submit.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OEvaluateInfo;
import com.quanolia.app.quanolia.owner.contract.OEvaluateContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OEvaluatePresenter<V extends OEvaluateContract.View> extends BasePresenter<V>
        implements OEvaluateContract.Presenter<V> {
    @Override
    public void uploadImage(List<String> url) {
        MultipartBody.Builder builder;
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Every path in the list becomes its own form part named "file" that carries the file's
        // own name, so three paths give three parts. A null list adds no parts.
        if (url != null) {
            for (String mediaUrl : url) {
                File file = new File(mediaUrl);
                builder.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        // showLoading
        if (AndroidUtils.checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        // Only the built parts are handed to the service, so the imageMultipleUploader declaration
        // decides how they are framed in the request.
        Call<ImagesUploaderResponseBean> call = service.imageMultipleUploader(builder.build().parts());
        call.enqueue(new Callback<ImagesUploaderResponseBean>() {
            @Override
            public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                // The reply arrives after uploadImage has returned, so the view may be gone by
                // then; without one, nothing is shown.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        ImagesUploaderResponseBean imagesUploaderResponseBean = response.body();
                        getMvpView().uploadImageSuccess(imagesUploaderResponseBean);
                    } else {
                        // The upload bean exposes its server text through getMessage, whereas
                        // BaseBean in submit uses getMsg.
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMessage()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<ImagesUploaderResponseBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void submit(String orderId, OEvaluateInfo info) {
        // Without a view, submit returns before any call is created, so nothing is sent.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        Call<BaseBean> call = service.addEvaluate(orderId, info);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // A reply counts only when the HTTP status succeeded and a body exists. Code 1 is
                // the success value; any other code, for example 0, is shown with the server's
                // message.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().success(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
