/*
 * Requests one page of the invoice history list and hands the parsed bean to the attached view.
 * page and pageSize are passed to getInvoiceHistoryList unchanged, with no range checks here.
 * Loading is shown before the asynchronous call and hidden in both callbacks before the outcome is
 * routed. Server code 1 means success, other codes or bad HTTP replies give a toast, and a failed
 * call gives networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PInvoiceHistoryBean;
import com.quanolia.app.quanolia.property.contract.PInvoiceHistoryContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PInvoiceHistoryPresenter<V extends PInvoiceHistoryContract.View>
        extends BasePresenter<V> implements PInvoiceHistoryContract.Presenter<V> {

    @Override
    public void getInvoiceHistoryList(int page, int pageSize) {
        // Returns early with no view attached, so no request is made and the caller gets no
        // callback.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getInvoiceHistoryList(page, pageSize)
                .enqueue(new Callback<PInvoiceHistoryBean>() {
                    @Override
                    public void onResponse(Call<PInvoiceHistoryBean> call, Response<PInvoiceHistoryBean> response) {
                        // Rechecked because the view may be gone when the reply arrives. In that
                        // case nothing reaches it, not even hideLoading.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            // The HTTP status alone is not enough. A 200 reply whose code is, say,
                            // 0 is a server-side refusal and goes to the toast branch.
                            if (response.body().getCode() == 1) {
                                getMvpView().getInvoiceHistoryListSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PInvoiceHistoryBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
