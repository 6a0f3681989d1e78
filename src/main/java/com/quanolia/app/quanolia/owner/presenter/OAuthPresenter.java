/*
 * Drives identity verification. Four upload methods send an ID-card or student-card image to the
 * shared imageUploader endpoint, submitAuthInfo sends the form, and getUserInfo loads the account.
 * Each call shows loading and enqueues a Retrofit request. When the reply arrives and the view
 * still passes AndroidUtils.checkNotNull, it hides loading and routes the result to a dedicated
 * view callback. The four uploads are identical except for the success callback they call, so that
 * callback is the only thing telling the view which image an ImagesUploaderResponseBean belongs
 * to. Replies whose code is not 1 become a toast, and transport failures become networkError.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.ImagesUploaderResponseBean;
import com.quanolia.app.quanolia.owner.bean.OAuthInfo;
import com.quanolia.app.quanolia.owner.contract.OAuthContract;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提交认证Presenter
 *
 * @param <V>
 */
public class OAuthPresenter<V extends OAuthContract.View> extends BasePresenter<V> implements OAuthContract.Presenter<V> {
    /**
     * 提交认证
     *
     * @param info
     */
    @Override
    public void submitAuthInfo(OAuthInfo info) {
        // Unlike getUserInfo, no token is passed. Only the OAuthInfo goes to the service, and
        // nothing is sent without a view.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).submitAuthInfo(info).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                // Code 1 on a 2xx reply calls submitAuthInfoSuccess. Any other code becomes a
                // ResCodeUtils message. A non-2xx status or an empty body shows
                // request_was_aborted.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().submitAuthInfoSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    /**
     * 上传身份证正面照片
     *
     * @param filePath
     */
    @Override
    public void uploadIdCardFontPhoto(String filePath) {
        // The FORM type encodes the single image as a form-data part. parts() later pulls that
        // part out for the service's list parameter.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // With a null path nothing is sent, as OkHttp's build() throws for a multipart body with no
        // parts.
        if (filePath != null) {
            File file = new File(filePath);
            // The part is named "file" and carries only the file's base name, so a path
            // /storage/x/id_front.jpg gives the filename id_front.jpg. OkHttp reads the file only
            // when it writes the body during the call, so a missing or unreadable file is not
            // caught here and shows up as an IOException in onFailure.
            multipartBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else {
            return;
        }

        // Here a missing view only skips the loading indicator. Unlike the non-upload methods, the
        // upload is still sent, and the check in onResponse then drops its reply.
        if (AndroidUtils.checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }

        // build() yields a body with exactly one part, which is passed on as a one-element list.
        ApiManager.getInstance().createApi(ApiService.class).imageUploader(multipartBody.build().parts()).enqueue(new Callback<ImagesUploaderResponseBean>() {
            @Override
            public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    // Success uses the same rule as the BaseBean replies: the body's code must be
                    // 1.
                    if (response.body().getCode() == 1) {
                        ImagesUploaderResponseBean data = response.body();
                        getMvpView().uploadIdCardFontPhotoSuccess(data);
                    } else {
                        // Upload replies expose their text through getMessage() rather than
                        // getMsg(). That text is what ResCodeUtils combines with the code.
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMessage()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            // A transport failure, including a file that could not be read while the body was
            // written, ends here as networkError.
            @Override
            public void onFailure(Call<ImagesUploaderResponseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });

    }

    /**
     * 上传身份证反面照片
     *
     * @param filePath
     */
    @Override
    public void uploadIdCardBackPhoto(String filePath) {
        // Same steps as uploadIdCardFontPhoto. A null path returns before anything is shown or
        // sent.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (filePath != null) {
            File file = new File(filePath);
            multipartBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else {
            return;
        }

        // As with the front side, a missing view skips only showLoading, and the upload still goes
        // out.
        if (AndroidUtils.checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }

        ApiManager.getInstance().createApi(ApiService.class).imageUploader(multipartBody.build().parts()).enqueue(new Callback<ImagesUploaderResponseBean>() {
            @Override
            public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        ImagesUploaderResponseBean data = response.body();
                        // Only this callback differs from the front-side upload. It is how the
                        // view links the reply to the back of the ID card.
                        getMvpView().uploadIdCardBackPhotoSuccess(data);
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMessage()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<ImagesUploaderResponseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });

    }

    /**
     * 上传学生卡正面图片
     *
     * @param filePath
     */
    @Override
    public void uploadStudentCardFontPhoto(String filePath) {
        // Same steps and the same imageUploader endpoint as the ID-card uploads. Nothing in the
        // request itself marks the image as a student card.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (filePath != null) {
            File file = new File(filePath);
            multipartBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else {
            return;
        }

        if (AndroidUtils.checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }

        ApiManager.getInstance().createApi(ApiService.class).imageUploader(multipartBody.build().parts()).enqueue(new Callback<ImagesUploaderResponseBean>() {
            @Override
            public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        ImagesUploaderResponseBean data = response.body();
                        // The view can tell this student-card front reply apart only by this
                        // callback.
                        getMvpView().uploadStudentCardFontPhotoSuccess(data);
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMessage()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<ImagesUploaderResponseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });

    }

    /**
     * 上传学生卡反面图片
     *
     * @param filePath
     */
    @Override
    public void uploadStudentCardBackPhoto(String filePath) {
        // Identical to uploadStudentCardFontPhoto apart from the success callback. A null path
        // sends nothing.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (filePath != null) {
            File file = new File(filePath);
            multipartBody.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        } else {
            return;
        }

        if (AndroidUtils.checkNotNull(getMvpView())) {
            getMvpView().showLoading();
        }

        ApiManager.getInstance().createApi(ApiService.class).imageUploader(multipartBody.build().parts()).enqueue(new Callback<ImagesUploaderResponseBean>() {
            @Override
            public void onResponse(Call<ImagesUploaderResponseBean> call, Response<ImagesUploaderResponseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        ImagesUploaderResponseBean data = response.body();
                        // This callback alone marks the reply as the student card's back image.
                        getMvpView().uploadStudentCardBackPhotoSuccess(data);
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMessage()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<ImagesUploaderResponseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });

    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    @Override
    public void getUserInfo(String token) {
        // Like submitAuthInfo, this needs a view at call time. The token is sent as given.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).getUserInfo(token).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // The full LoginBean is passed, so the view receives the account data and
                        // not just a success signal.
                        getMvpView().getUserInfoSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
