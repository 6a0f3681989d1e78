package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PApplyForInvoiceInfo;
import com.quanolia.app.quanolia.property.contract.PApplyForInvoiceContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：申请发票
 */
public class PApplyForInvoicePresenter<V extends PApplyForInvoiceContract.View> extends BasePresenter<V>
        implements PApplyForInvoiceContract.Presenter<V> {

    /**
     * Submits the invoice request. Without an attached view there is nothing to show loading on,
     * so the call is not made.
     */
    @Override
    public void addInvoice(PApplyForInvoiceInfo pApplyForInvoiceInfo) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .addInvoice(pApplyForInvoiceInfo)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // This is re-checked here because the view can detach before the response
                        // arrives.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful()
                                && AndroidUtils.checkNotNull(response.body())) {
                            // A 2xx reply can still carry a failure code. Only 1 reaches
                            // addInvoiceSuccess.
                            if (response.body().getCode() == 1) {
                                getMvpView().addInvoiceSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // This is reached for a non-2xx status or a null body, before getCode
                            // is ever read.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        // Transport errors such as no connection, timeout or a body that fails to
                        // parse end here. Loading is cleared before reporting.
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
