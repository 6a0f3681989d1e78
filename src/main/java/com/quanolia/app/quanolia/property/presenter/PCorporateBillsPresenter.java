package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PCorporateBillsBean;
import com.quanolia.app.quanolia.property.contract.PCorporateBillsContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：对公账单
 */
public class PCorporateBillsPresenter<V extends PCorporateBillsContract.View> extends BasePresenter<V>
        implements PCorporateBillsContract.Presenter<V> {

    /**
     * Fetches one page of corporate bills. The arguments go to the API in pageSize, pageIndex
     * order, while the employment and enrollment lists take page before pageSize.
     */
    @Override
    public void getCorporateBillsList(int pageSize, int pageIndex) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getCorporateBillsList(pageSize, pageIndex)
                .enqueue(new Callback<PCorporateBillsBean>() {
                    @Override
                    public void onResponse(Call<PCorporateBillsBean> call, Response<PCorporateBillsBean> response) {
                        // With no view, the page result is discarded.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        // Loading is cleared first so the spinner stops whatever the outcome.
                        getMvpView().hideLoading();
                        if (response.isSuccessful()
                                && AndroidUtils.checkNotNull(response.body())) {
                            // Only code 1 delivers the page. Other codes show the server's message
                            // through ResCodeUtils.
                            if (response.body().getCode() == 1) {
                                getMvpView().getCorporateBillsSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // This covers a non-2xx status or an empty body.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PCorporateBillsBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
