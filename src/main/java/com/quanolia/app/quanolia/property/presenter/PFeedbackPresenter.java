/*
 * Sends a feedback form's images and text to the server and reports each outcome to the attached
 * view. uploadImage posts a multipart body of image files, while submit and userSubmit post a
 * PFeedBackInfo to two different feedback endpoints. All three enqueue an asynchronous Retrofit
 * call whose callback hides loading before routing the result. A reply counts as success only when
 * the HTTP status is successful, the body is present and its code equals 1. Any other code becomes
 * a ResCodeUtils toast, a missing body or error status becomes the aborted-request toast, and a
 * transport failure calls networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PFeedBackInfo;
import com.quanolia.app.quanolia.property.contract.PFeedbackContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PFeedbackPresenter <V extends PFeedbackContract.View> extends BasePresenter<V>
        implements PFeedbackContract.Presenter<V>{

    /**
     * Builds one form part per path, all under the field name "file", so several images travel in
     * a single request, each sent with the name File.getName() takes from its path. A null or
     * empty list adds no parts, and OkHttp's MultipartBody.Builder.build() throws
     * IllegalStateException when no part was added, so callers have to pass at least one path.
     */
    @Override
    public void uploadImage(List<String> file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file!=null){
            for (String path : file){
                File files = new File(path);
                // Every part is typed multipart/form-data rather than an image type, and the
                // file's bytes are read only when the request body is written, not at this line.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files);
                builder.addFormDataPart("file", files.getName(), requestBody);
            }

        }
        // Unlike submit, a missing view does not stop the upload: only showLoading is skipped, the
        // request still goes out, and its result is dropped in the callback.
        if (AndroidUtils.checkNotNull(getMvpView())){
            getMvpView().showLoading();
        }
        // parts() unwraps the built body so the API method receives the parts as a list rather
        // than one body.
        ApiManager.getInstance().createApi(ApiService.class).imageMultipleUploader(builder.build().parts())
                .enqueue(new Callback<ImagesUploaderResponseBean>() {
                    @Override
                    public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                        // The callback runs after the request completes, when the view may already
                        // be gone, so the view is checked again before any UI call.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                ImagesUploaderResponseBean imgs = response.body();
                                getMvpView().uploadImageSuccess(imgs);
                            } else {
                                // The upload bean exposes its server text as getMessage, whereas
                                // the BaseBean replies in submit and userSubmit use getMsg.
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
    public void submit(PFeedBackInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // The info object is sent to the employerFeedBack endpoint, and a successful BaseBean is
        // passed whole to success.
        ApiManager.getInstance().createApi(ApiService.class).employerFeedBack(info).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().success(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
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

    @Override
    public void userSubmit(PFeedBackInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // Same flow as submit except for the userFeedBack endpoint, so the view cannot tell from
        // the success callback which of the two requests finished.
        ApiManager.getInstance().createApi(ApiService.class).userFeedBack(info).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().success(response.body());;
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
