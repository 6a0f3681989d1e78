/*
 * Backs the personal certification screen. It submits the filled-in certification info, uploads
 * the front and back photos of an identity card, and loads the enterprise user's profile. The two
 * upload methods build a one-file multipart form from a local path and send its parts to the
 * shared imageUploader endpoint. All four requests are enqueued asynchronously and share one
 * result rule: code 1 is success, other codes become a ResCodeUtils toast, a bad status or empty
 * body shows the aborted-request toast, and transport failures call networkError. The class
 * declares no fields, so its methods can be called in any order.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.property.bean.PPersonCertificationInfo;
import com.quanolia.app.quanolia.property.contract.PPersonCertificationContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.quanolia.app.quanolia.common.utils.AndroidUtils.checkNotNull;

public class PPersonCertificationPresenter<V extends PPersonCertificationContract.View> extends BasePresenter<V>
        implements PPersonCertificationContract.Presenter<V> {
    @Override
    public void submitAuthInfo(PPersonCertificationInfo info) {
        // Unlike the upload methods, this one sends no request when there is no view.
        if (!checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // info is handed to submitPersonCertificationInfo as is; how it is encoded is left to
        // ApiService.
        ApiManager.getInstance().createApi(ApiService.class)
                .submitPersonCertificationInfo(info)
                .enqueue(new Callback<com.quanolia.app.quanolia.http.BaseBean>() {
                    @Override
                    public void onResponse(Call<com.quanolia.app.quanolia.http.BaseBean> call, Response<com.quanolia.app.quanolia.http.BaseBean> response) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // The response body is not passed on; the view only learns that
                                // the submission succeeded.
                                getMvpView().submitAuthInfoSuccess();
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

    @Override
    public void uploadIdCardFontPhoto(String filePath) {
        // FORM makes the body multipart/form-data, the form encoding used for file fields.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null path sends nothing. The file is read when OkHttp writes the request, not at this
        // point.
        if (filePath != null) {
            File file = new File(filePath);
            // The part is named "file" and carries the file's own name, e.g. "front.jpg" for the
            // path "/sdcard/DCIM/front.jpg"; its content type is set to multipart/form-data rather
            // than to an image type.
            multipartBodyBuilder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else {
            return;
        }
        // A missing view does not cancel the upload here; it only skips the spinner, and the
        // callbacks check for a view again.
        if (checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }
        // parts() hands over just the single file part built above; the assembled body itself is
        // not sent.
        ApiManager.getInstance().createApi(ApiService.class)
                .imageUploader(multipartBodyBuilder.build().parts())
                .enqueue(new Callback<ImagesUploaderResponseBean>() {
                    @Override
                    public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                ImagesUploaderResponseBean responseBean = response.body();
                                getMvpView().uploadIdCardFontPhotoSuccess(responseBean);
                            } else {
                                // This bean gives its server text through getMessage, not getMsg
                                // as the other beans do.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMessage()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImagesUploaderResponseBean> call, Throwable t) {
                        // An unreadable file at filePath also ends here, because the file is read
                        // while OkHttp writes the request and that I/O error is reported as a
                        // failure.
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void uploadIdCardBackPhoto(String filePath) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (filePath != null) {
            File file = new File(filePath);
            multipartBodyBuilder.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else {
            return;
        }
        if (checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }
        ApiManager.getInstance().createApi(ApiService.class)
                .imageUploader(multipartBodyBuilder.build().parts())
                .enqueue(new Callback<ImagesUploaderResponseBean>() {
                    @Override
                    public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                ImagesUploaderResponseBean responseBean = response.body();
                                getMvpView().uploadIdCardBackPhotoSuccess(responseBean);
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMessage()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<ImagesUploaderResponseBean> call, Throwable t) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void getUserInfo() {
        // Same request and result handling as PMyPresenter.getUserInfo, except that this one shows
        // the loading indicator before sending.
        if (!checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getEnterpriseUserInfo()
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // AndroidUtils.checkNotNull here is the same method as the statically
                        // imported checkNotNull used elsewhere in the file.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().getUserInfoSuccess(response.body());
                            } else {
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
