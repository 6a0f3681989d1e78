/*
 * Uploads a single image and saves an enterprise's edited profile, passing each result to the
 * attached view. uploadImage wraps one file path in a multipart body and posts it to the
 * single-image endpoint. editInfo posts a PImproveInformationInfo and gets back a LoginBean. Both
 * enqueue asynchronous Retrofit calls whose callbacks check the view again, hide loading, and
 * treat only a successful HTTP reply with a body whose code is 1 as success.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PImproveInformationInfo;
import com.quanolia.app.quanolia.property.contract.PImproveInformationContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PImproveInformationPresenter <V extends PImproveInformationContract.View> extends BasePresenter<V>
        implements PImproveInformationContract.Presenter<V>{

    /**
     * The path becomes one part named "file", carrying the file's own name. A null path adds no
     * part, and OkHttp's build() then throws IllegalStateException, so a path is required.
     */
    @Override
    public void uploadImage(String file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file!=null){
            File files = new File(file);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files);
            builder.addFormDataPart("file", files.getName(), requestBody);
        }
        // The request is sent even with no attached view; only showLoading is skipped, and the
        // callbacks drop the result.
        if (AndroidUtils.checkNotNull(getMvpView())){
            getMvpView().showLoading();
        }
        // Calls imageUploader, the single-file endpoint, not the imageMultipleUploader that the
        // feedback presenter uses for several images.
        ApiManager.getInstance().createApi(ApiService.class).imageUploader(builder.build().parts())
                .enqueue(new Callback<ImagesUploaderResponseBean>() {
                    @Override
                    public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                        // The view may have gone away while the upload was in flight, so it is
                        // checked again before hideLoading or any other call.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                ImagesUploaderResponseBean imgs = response.body();
                                getMvpView().uploadImageSuccess(imgs);
                            } else {
                                // The upload bean gives its server text through getMessage, while
                                // the LoginBean reply in editInfo uses getMsg.
                                getMvpView().showToast(ResCodeUtils.getInstance()
                                        .getErrorMsg(response.body().getCode(), response.body().getMessage()));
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
    public void editInfo(PImproveInformationInfo info) {
        // Without an attached view the edit request is not sent at all, unlike uploadImage.
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .editEnterpriseInfo(info).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // The whole LoginBean returned after saving is passed to editInfoSuccess,
                        // so the view gets the server's copy of the updated account data.
                        getMvpView().editInfoSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                // A transport failure hides loading and shows the network error state; no toast is
                // shown on this path.
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
