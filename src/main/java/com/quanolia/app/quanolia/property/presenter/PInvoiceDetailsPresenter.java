/*
 * Fetches one invoice's details by id through the shared Retrofit ApiService and reports the
 * result to the attached view. The request is enqueued asynchronously after showLoading. The
 * callback hides loading and then picks one outcome. It passes the body on server code 1, shows a
 * toast for any other code or a bad HTTP reply, or calls networkError when the call fails
 * outright.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PInvoiceDetailsBean;
import com.quanolia.app.quanolia.property.contract.PInvoiceDetailsContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PInvoiceDetailsPresenter<V extends PInvoiceDetailsContract.View>
        extends BasePresenter<V> implements PInvoiceDetailsContract.Presenter<V> {

    @Override
    public void getInvoiceDetails(long id) {
        // Without an attached view nothing can show progress or results, so no request is sent.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getInvoiceDetails(id)
                .enqueue(new Callback<PInvoiceDetailsBean>() {
                    @Override
                    public void onResponse(Call<PInvoiceDetailsBean> call, Response<PInvoiceDetailsBean> response) {
                        // The view is fetched again instead of captured, so a reply arriving after
                        // it is gone is dropped, hideLoading included.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // isSuccessful holds only for HTTP 2xx. A 500, or a 2xx reply that fails
                        // the body check, takes the generic aborted toast below.
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().getInvoiceDetailsSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PInvoiceDetailsBean> call, Throwable t) {
                        // Retrofit reports transport or conversion errors here, so there is no
                        // response or server code to inspect.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
