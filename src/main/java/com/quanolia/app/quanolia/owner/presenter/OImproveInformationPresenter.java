/*
 * Lets the user complete a profile. uploadImage posts one picture and editInfo posts the edited
 * fields, each through an enqueued ApiService call whose reply goes back to the view. If the view
 * is still attached, the callbacks hide the loading indicator. A body with code 1 then goes to the
 * matching success method, any other code becomes a ResCodeUtils toast, and a failed HTTP status
 * or empty body shows request_was_aborted. A failed call calls networkError. The two requests
 * don't depend on each other in this class.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OImproveInformationInfo;
import com.quanolia.app.quanolia.owner.contract.OImproveInformationContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OImproveInformationPresenter<V extends OImproveInformationContract.View> extends BasePresenter<V>
        implements OImproveInformationContract.Presenter<V> {
    @Override
    public void uploadImage(String url) {
        MultipartBody.Builder builder;
            builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A non-null path yields a single part named "file" with the file's name. A null path
        // leaves the form with no parts.
        if (url != null) {
            File file = new File(url);
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // The request goes out even without a view; only the loading indicator is skipped in that
        // case.
        if (AndroidUtils.checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }

        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        // This calls the single-image endpoint imageUploader, yet the reply type is the same
        // ImagesUploaderResponseBean that the multiple-image upload uses.
        Call<ImagesUploaderResponseBean> call = service.imageUploader(builder.build().parts());
        call.enqueue(new Callback<ImagesUploaderResponseBean>() {
            @Override
            public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                // The view may have gone by the time the reply arrives, so every callback checks
                // it before touching it.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        ImagesUploaderResponseBean imagesUploaderResponseBean = response.body();
                        getMvpView().uploadImageSuccess(imagesUploaderResponseBean);
                    } else {
                        // The upload bean carries its text in getMessage rather than getMsg.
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
    public void editInfo(OImproveInformationInfo info) {
        // With no view, editInfo returns before building the call, so no request is made.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        // The reply is parsed as LoginBean and the whole body is handed to editInfoSuccess when
        // its code is 1.
        Call<LoginBean> call = service.editInfo(info);
        call.enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().editInfoSuccess(response.body());
                    } else {
                        // Any code other than 1 is looked up together with the server message and
                        // shown as a toast. The loading indicator has already been hidden at this
                        // point.
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
