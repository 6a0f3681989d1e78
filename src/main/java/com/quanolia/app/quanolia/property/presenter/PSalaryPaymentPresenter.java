/*
 * Sends a payment request for one record, identified by id, with a payType chosen by the caller,
 * and reports the result to the view. The call is enqueued asynchronously between showLoading and
 * hideLoading. Code 1 passes the BaseBean to paySuccess, other codes become a ResCodeUtils toast,
 * a bad status or empty body shows the aborted-request toast, and transport failures call
 * networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.contract.PSalaryPaymentContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.quanolia.app.quanolia.common.utils.AndroidUtils.checkNotNull;

public class PSalaryPaymentPresenter<V extends PSalaryPaymentContract.View> extends BasePresenter<V>
        implements PSalaryPaymentContract.Presenter<V> {
    @Override
    public void pay(int payType, long id) {
        if (!checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();

        ApiManager.getInstance().createApi(ApiService.class)
                .pay(payType, id)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Only a 2xx status with a body whose code is 1 reaches paySuccess; every
                        // other reply ends in a toast instead.
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().paySuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // Reaching this point only means no usable response came back; it does not
                        // show whether the server handled the payment.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
