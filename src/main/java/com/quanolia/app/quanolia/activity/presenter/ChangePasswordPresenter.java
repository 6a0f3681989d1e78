/*
 * Sends a password change and a verification-code request to the shared API service and reports
 * each outcome to the attached view. Each method checks that a view is attached, shows loading,
 * then queues an asynchronous Retrofit call. Each callback checks the view again, because it can
 * detach before the reply arrives, and then hides loading. A reply counts as success only when the
 * HTTP status is successful, a body is present and its code equals 1. Any other code becomes a
 * message that ResCodeUtils builds from the code and the server's own text.
 */
package com.quanolia.app.quanolia.activity.presenter;

import com.quanolia.app.quanolia.activity.bean.ChangePassWordInfo;
import com.quanolia.app.quanolia.activity.contract.ChangePasswordContract;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter<V extends ChangePasswordContract.View> extends BasePresenter<V> implements ChangePasswordContract.Presenter<V> {

    @Override
    public void changePassword(ChangePassWordInfo passWordInfo) {

        // With no attached view, nothing is shown and no request is sent, so the later callbacks
        // never have a loading state to undo.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();

        ApiManager.getInstance()
                .createApi(ApiService.class)
                .changePassword(passWordInfo)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // The view may have detached while the call was in flight, so stop here
                        // before any view method is reached.
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;

                        getMvpView().hideLoading();

                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            // Only code 1 means the server accepted the change; a reply with code
                            // 0 or any other value goes to the else branch.
                            if (response.body().getCode() == 1) {
                                getMvpView().changePasswordSuccess();
                            } else {

                                // Passes both the numeric code and the server message, so
                                // ResCodeUtils decides which text the user sees.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // A non-2xx status or an empty body shows this fixed text, while a
                            // transport failure below calls networkError instead.
                            getMvpView().showToast("修改失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        getMvpView().hideLoading();
                        // The request never got a reply (for example, no connection), so the
                        // view's network-error handling runs rather than a toast.
                        getMvpView().networkError();

                    }
                });
    }

    /**
     * Same guard and loading flow as changePassword; the type argument is passed through unchanged
     * to the API call.
     */
    @Override
    public void getVerifyCode(String mobile, String type) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance()
                .createApi(ApiService.class)
                .getVerifyCode(mobile, type)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {

                        if (!AndroidUtils.checkNotNull(getMvpView())) return;

                        getMvpView().hideLoading();

                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                //发送成功
                                getMvpView().getVerifyCodeSuccess();
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast("发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;

                        getMvpView().hideLoading();
                        // Unlike changePassword, a transport failure here shows the same fixed
                        // text as a bad reply and does not call networkError.
                        getMvpView().showToast("发送失败");
                    }
                });
    }


}
