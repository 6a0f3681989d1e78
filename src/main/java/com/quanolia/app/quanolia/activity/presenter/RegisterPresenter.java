/*
 * Registers a new account and requests verification codes, reporting results to the attached view
 * through asynchronous Retrofit callbacks. Both methods check that a view is attached, show
 * loading, and hide it in each callback that still finds the view. After a successful
 * registration, the mobile number from the submitted info is saved in preferences as the master
 * phone before the view is told. Failed registrations call networkError on the view even when the
 * server did reply, and then show a toast; the code request shows only toasts.
 */
package com.quanolia.app.quanolia.activity.presenter;

import com.quanolia.app.quanolia.activity.bean.RegisterInfo;
import com.quanolia.app.quanolia.activity.contract.RegisterContract;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPresenter<V extends RegisterContract.View> extends BasePresenter<V> implements RegisterContract.Presenter<V> {
    @Override
    public void register(final RegisterInfo registerInfo) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance()
                .createApi(ApiService.class)
                .register(registerInfo)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        // Loading is hidden before branching, so every outcome below leaves the
                        // view without a spinner.
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // Stores the number before registerSuccess runs, so the view can
                                // already read it from preferences when it reacts.
                                PreferenceUtils.getInstance().setMasterPhone(registerInfo.getMobile());
                                getMvpView().registerSuccess();
                            } else {
                                // The server replied but refused, yet networkError is still called
                                // before the toast, so the view runs its network-error handling as
                                // well.
                                getMvpView().networkError();
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // A non-2xx status or an empty body runs networkError and then a fixed
                            // failure text.
                            getMvpView().networkError();
                            getMvpView().showToast("注册失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        getMvpView().hideLoading();
                        // A transport failure shows no toast here; the view's networkError is the
                        // only feedback.
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void getVerifyCode(String mobile, String type) {
        // Same guard and loading flow as register; mobile and type go to the API as given.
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

                        // A reply counts as success only with a 2xx status, a body, and code 1.
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                //发送成功
                                getMvpView().getVerifyCodeSuccess();
                            } else {
                                // Server-side refusal: the text comes from ResCodeUtils using the
                                // code and the server message.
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
                        // Transport failure reuses the fixed text rather than calling
                        // networkError.
                        getMvpView().showToast("发送失败");
                    }
                });
    }
}
