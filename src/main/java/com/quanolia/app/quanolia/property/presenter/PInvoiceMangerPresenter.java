/*
 * Loads the invoice manager list, which takes no arguments, and reports it to the attached view.
 * It shows loading and enqueues the Retrofit call. On reply it hides loading and delivers the bean
 * when the server code is 1. Any other code yields a toast built by ResCodeUtils from the code and
 * message. A non-2xx or body-less reply yields the generic aborted toast, and a failed call yields
 * networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PInvoiceMangerBean;
import com.quanolia.app.quanolia.property.contract.PInvoiceMangerContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PInvoiceMangerPresenter<V extends PInvoiceMangerContract.View>
        extends BasePresenter<V> implements PInvoiceMangerContract.Presenter<V> {

    @Override
    public void getInvoiceMangerList() {
        // With no attached view the request is skipped entirely.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getInvoiceMangerList()
                .enqueue(new Callback<PInvoiceMangerBean>() {
                    @Override
                    public void onResponse(Call<PInvoiceMangerBean> call, Response<PInvoiceMangerBean> response) {
                        // The view is looked up again here because the reply comes back later,
                        // possibly after the view is no longer there.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().getInvoiceMangerListSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // Reached for HTTP errors such as 404 and for a 2xx reply that failed
                            // the body check, before any getCode call.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PInvoiceMangerBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
