/*
 * Handles login and verification-code requests for the login screen by queuing Retrofit calls and
 * turning each reply into one view callback. Both methods need an attached view before they start,
 * show loading, and hide it in every callback that still finds the view. A login reply with code 1
 * hands the LoginBean to the view; other codes, bad statuses and missing bodies end in toasts.
 * Transport failures are handled differently: login calls networkError, while the code request
 * shows a fixed text.
 */
package com.quanolia.app.quanolia.activity.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.LoginInfo;
import com.quanolia.app.quanolia.activity.contract.LoginContract;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LoginPresenter
 */

public class LoginPresenter<V extends LoginContract.View> extends BasePresenter<V> implements LoginContract.Presenter<V> {

    @Override
    public void login(LoginInfo loginInfo) {
        // Guard before showLoading so loading is never shown without a view that could later hide
        // it.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();

        ApiManager.getInstance().createApi(ApiService.class)
                .login(loginInfo)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // Re-check after the asynchronous hop, because the screen may have closed
                        // while waiting.
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        getMvpView().hideLoading();
                        // A non-2xx status or an empty body stops here with the aborted-request
                        // resource, which leaves response.body() non-null for the code checks
                        // below.
                        if (!response.isSuccessful() || !AndroidUtils.checkNotNull(response.body())) {
                            getMvpView().showToast(R.string.request_was_aborted);
                            return;
                        }

                        // Code 1 is the only success value; the bean goes to the view, which
                        // decides what to do with it.
                        if (response.body().getCode() == 1) {
                            //成功登录
                            getMvpView().loginSuccess(response.body());

                        } else {
                            // ResCodeUtils maps the code, falling back on the server's message, to
                            // the text the user sees.
                            getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));

                        }

                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        getMvpView().hideLoading();
                        // No reply at all, so the view's network-error path runs instead of a
                        // toast.
                        getMvpView().networkError();

                    }
                });
    }

    @Override
    public void getVerifyCode(String mobile, String type) {
        // Sends the phone number and type as given; no check of the number's format happens here.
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

                        // Success needs all three: a 2xx status, a body, and code 1 inside it.
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                //发送成功
                                getMvpView().getVerifyCodeSuccess();
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // A bad status or an empty body gives this fixed text, with no use of
                            // the server message.
                            getMvpView().showToast("发送失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;

                        getMvpView().hideLoading();
                        // Transport failure shows the same fixed text as a bad reply and does not
                        // call networkError.
                        getMvpView().showToast("发送失败");
                    }
                });
    }


}
