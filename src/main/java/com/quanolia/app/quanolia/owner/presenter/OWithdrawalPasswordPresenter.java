/*
 * Drives the withdrawal-password screen through two independent asynchronous requests.
 * withdrawalPassword submits an OWithdrawalPasswordInfo for the token's user, and getVerifyCode
 * asks the server to send a verification code to a mobile number. Each runs the same sequence:
 * view check, showLoading and Retrofit enqueue, then in the callback a second view check,
 * hideLoading and one outcome. Both read BaseBean responses where only code 1 counts as success,
 * and their success callbacks carry no data. They differ in failure reporting: the password
 * request uses the aborted-request resource and networkError, while the code request shows a fixed
 * literal message for both.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalPasswordInfo;
import com.quanolia.app.quanolia.owner.contract.OWithdrawalPasswordContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现密码Presenter
 */
public class OWithdrawalPasswordPresenter<V extends OWithdrawalPasswordContract.View>
        extends BasePresenter<V> implements OWithdrawalPasswordContract.Presenter<V> {
    /**
     * info is passed to the service unchanged, and none of its fields are checked here.
     */
    @Override
    public void withdrawalPassword(String token, OWithdrawalPasswordInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // The token and the info object are sent together, and the result arrives in the callback
        // below.
        ApiManager.getInstance().createApi(ApiService.class).withdrawalPassword(token, info)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // No body is forwarded, so the view only learns that the password
                                // request was accepted.
                                getMvpView().withdrawalPasswordSuccess();
                            } else {
                                // For a code other than 1, the toast text comes from ResCodeUtils
                                // using the server's code and message.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Here a transport failure is reported through networkError, unlike
                        // getVerifyCode below.
                        getMvpView().networkError();
                    }
                });
    }

    /**
     * Can be called independently of withdrawalPassword. Both use the same view's showLoading and
     * hideLoading, and nothing here counts pending requests.
     */
    @Override
    public void getVerifyCode(String token, String mobile) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // The mobile number is sent along with the token, and the result arrives asynchronously.
        ApiManager.getInstance().createApi(ApiService.class).getVerifyCode(token, mobile)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // The body is not passed on, so the view receives only the fact
                                // that sending succeeded and no code value.
                                getMvpView().getVerifyCodeSuccess();
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // A literal string is shown here rather than the shared string
                            // resource used by withdrawalPassword.
                            getMvpView().showToast("发送失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A network failure ends in the same literal toast as an HTTP error, so
                        // networkError is never called from this request.
                        getMvpView().showToast("发送失败");
                    }
                });
    }
}
