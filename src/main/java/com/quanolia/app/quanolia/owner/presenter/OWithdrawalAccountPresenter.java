/*
 * Fetches the list of withdrawal accounts for the user identified by token and hands the parsed
 * OWithdrawalAccountBean to the view. The single method follows one fixed sequence: check the
 * view, show loading and enqueue the Retrofit call. In the callback it checks the view again,
 * hides loading and picks one outcome. Success requires an HTTP 2xx response, a non-null body and
 * body code 1.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OWithdrawalAccountBean;
import com.quanolia.app.quanolia.owner.contract.OWithdrawalAccountContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现账户Presenter
 */
public class OWithdrawalAccountPresenter<V extends OWithdrawalAccountContract.View>
        extends BasePresenter<V> implements OWithdrawalAccountContract.Presenter<V> {
    @Override
    public void getWithdrawalAccountList(String token) {
        // Returning early here also skips showLoading, so the view never gets a loading state
        // without a matching hideLoading.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // The request is sent asynchronously, and this method returns before any result is known.
        ApiManager.getInstance().createApi(ApiService.class).getWithdrawalAccountList(token)
                .enqueue(new Callback<OWithdrawalAccountBean>() {
                    @Override
                    public void onResponse(Call<OWithdrawalAccountBean> call, Response<OWithdrawalAccountBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        // hideLoading comes before the outcome branch, so every path below (list,
                        // error toast, aborted toast) ends the loading state first.
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // The response body is passed to the view unchanged.
                                getMvpView().getListSuccess(response.body());
                            } else {
                                // For a code other than 1, the server's code and message together
                                // decide the toast text.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // Reached for an HTTP error status or when no body was parsed.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<OWithdrawalAccountBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Transport-level failures get the view's networkError handling rather
                        // than a toast.
                        getMvpView().networkError();
                    }
                });
    }
}
