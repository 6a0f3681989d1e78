/*
 * Loads the owner's transaction-detail list for a view. getTransactionDetailsList shows a loading
 * state and sends an asynchronous Retrofit request with the token and the draft and cate filters.
 * Its callback hides the loading state and routes the outcome to exactly one view method:
 * getListSuccess, an error toast, or networkError. The view is looked up through getMvpView()
 * before sending and again in each callback.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OTransactionDetailsBean;
import com.quanolia.app.quanolia.owner.contract.OTransactionDetailsContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 交易明细Presenter
 */
public class OTransactionDetailsPresenter<V extends OTransactionDetailsContract.View>
        extends BasePresenter<V> implements OTransactionDetailsContract.Presenter<V> {
    @Override
    public void getTransactionDetailsList(String token, int draft, int cate) {
        // With no view there is nowhere to show progress or results, so no request is sent at all.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // enqueue returns at once and the response arrives later through the callback, so the
        // loading state stays visible until one of its two methods runs.
        ApiManager.getInstance().createApi(ApiService.class).getTransactionDetailsList(token, draft, cate)
                .enqueue(new Callback<OTransactionDetailsBean>() {
                    @Override
                    public void onResponse(Call<OTransactionDetailsBean> call, Response<OTransactionDetailsBean> response) {
                        // The callback runs after the request finishes. If getMvpView() yields no
                        // view by then, the result is dropped without touching the UI.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Success has two layers. The HTTP status must be 2xx and a body must have
                        // been parsed, and only then is the application code inside the body read.
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            // Code 1 is the server's success value. Any other code, for example 0
                            // with a message, is turned into toast text by ResCodeUtils from both
                            // the code and the message.
                            if (response.body().getCode() == 1) {
                                getMvpView().getListSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // For a non-2xx status or an empty body, the generic aborted-request
                            // string resource is shown instead of any server message.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<OTransactionDetailsBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // onFailure covers requests that produced no usable HTTP response, such as
                        // a connection error or a body that could not be converted.
                        getMvpView().networkError();
                    }
                });
    }
}
