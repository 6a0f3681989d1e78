package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PBillDetailsBean;
import com.quanolia.app.quanolia.property.contract.PBillDetailsContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：账单详情
 */
public class PBillDetailsPresenter<V extends PBillDetailsContract.View> extends BasePresenter<V>
        implements PBillDetailsContract.Presenter<V> {

    /**
     * Loads one bill by id and hands the whole bean to the view on code 1.
     */
    @Override
    public void getBillInfo(long id) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getBillInfo(id)
                .enqueue(new Callback<PBillDetailsBean>() {
                    @Override
                    public void onResponse(Call<PBillDetailsBean> call, Response<PBillDetailsBean> response) {
                        // Guards against a view that detached while waiting. The response is then
                        // dropped.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Both conditions are needed: body() is null for non-2xx replies, and
                        // getCode below would throw on it.
                        if (response.isSuccessful()
                                && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().getBillInfoSuccess(response.body());
                            } else {
                                // Codes other than 1 leave the user on the screen with a toast.
                                // getBillInfoSuccess is not called.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PBillDetailsBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // This is shown for failures where no HTTP response was received.
                        getMvpView().networkError();
                    }
                });
    }
}
