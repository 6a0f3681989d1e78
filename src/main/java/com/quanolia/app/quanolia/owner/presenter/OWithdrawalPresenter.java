/*
 * Submits a withdrawal request and reports the outcome to the view. withdrawal sends the token, an
 * id and the applyPay string in one asynchronous call. The callback hides the loading state and
 * triggers exactly one of withdrawalSuccess with the BaseBean, an error toast, or networkError.
 * Success means HTTP 2xx, a parsed body and body code 1.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.contract.OWithdrawalContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提现Presenter
 */
public class OWithdrawalPresenter<V extends OWithdrawalContract.View>
        extends BasePresenter<V> implements OWithdrawalContract.Presenter<V> {
    @Override
    public void withdrawal(String token, long id, String applyPay) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // id and applyPay are forwarded as given, with no parsing or range check of either here.
        ApiManager.getInstance().createApi(ApiService.class).withdrawal(token, id, applyPay)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // Checked again because the view may be gone by the time the response
                        // arrives, in which case the result is ignored.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // The body is handed to the view on success, so the view has the
                                // returned code and message.
                                getMvpView().withdrawalSuccess(response.body());
                            } else {
                                // On a server-side rejection, the toast text is built from the
                                // returned code and message.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // HTTP error status or no parsed body.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Called when the request failed without an HTTP response.
                        getMvpView().networkError();
                    }
                });
    }
}
