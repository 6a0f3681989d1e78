/*
 * Sends two wage requests over the shared Retrofit ApiService and reports each result to the
 * attached view: one fetches a page of wage settlement records, the other submits a wage payment.
 * Both follow one cycle: check the view, show loading, enqueue, then in the callback check the
 * view again, hide loading and dispatch. A body code of 1 is success, any other code becomes a
 * ResCodeUtils toast, a non-2xx or empty HTTP reply shows request_was_aborted, and transport
 * failures call networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PWageSettlementBean;
import com.quanolia.app.quanolia.property.bean.PWageSettlementInfo;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.app.quanolia.property.contract.PWageSettlementContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * V is bounded by the contract's View so the callbacks can call getWageSettlementSuccess and
 * paySuccess without casting.
 */
public class PWageSettlementPresenter<V extends PWageSettlementContract.View>
        extends BasePresenter<V>
        implements PWageSettlementContract.Presenter<V> {

    @Override
    public void getWageSettlementList(PWageSettlementInfo info) {
        // Returning here means no request is sent and showLoading is never called.
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        // info must be non-null: its recruit id, status, page size and page number are read here
        // and passed as four separate arguments, so paging is driven wholly by the caller's
        // PWageSettlementInfo.
        ApiManager.getInstance().createApi(ApiService.class)
                .getWageSettlementList(info.getRecruitId(), info.getStatus(), info.getPageSize(), info.getPageNumber())
                .enqueue(new Callback<PWageSettlementBean>() {
                    @Override
                    public void onResponse(Call<PWageSettlementBean> call, Response<PWageSettlementBean> response) {
                        // The view is looked up again because enqueue answers asynchronously; if
                        // the check fails now, the reply is dropped without touching the view.
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        // isSuccessful covers HTTP 2xx only and the body check covers replies with
                        // no parsed body; for example an HTTP 500 skips both inner branches and
                        // shows request_was_aborted.
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().getWageSettlementSuccess(response.body());
                            } else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                        } else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<PWageSettlementBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        // onFailure runs when no usable HTTP reply was obtained, so loading is
                        // cleared here as well before networkError.
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void paymentOfWages(PaymentOfWagesInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        // The whole PaymentOfWagesInfo is handed to the API unchanged; a code-1 BaseBean is passed
        // on to paySuccess.
        ApiManager.getInstance().createApi(ApiService.class)
                .paymentOfWages(info)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().paySuccess(response.body());
                            } else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                        } else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

}
