/*
 * Fetches a page of wage payment records and submits a wage payment over the shared Retrofit
 * ApiService, relaying each outcome to the attached view. Each request checks the view, shows
 * loading and enqueues asynchronously; on reply it rechecks the view and hides loading before
 * choosing between the success callback, an error toast or networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesBean;
import com.quanolia.app.quanolia.property.bean.PaymentOfWagesInfo;
import com.quanolia.app.quanolia.property.contract.PaymentOfWagesContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentOfWagesPresenter<V extends PaymentOfWagesContract.View>
    extends BasePresenter<V>
    implements PaymentOfWagesContract.Presenter<V>{

    @Override
    public void getPaymentOfWagesList(long id, String status,int pageNumber) {
        // A failed check skips the request entirely, so the view gets neither a loading state nor
        // a result.
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        // Only id, status and pageNumber are forwarded; unlike the wage settlement list, no page
        // size is passed from here.
        ApiManager.getInstance().createApi(ApiService.class)
                .getPaymentOfWagesList(id, status,pageNumber)
                .enqueue(new Callback<PaymentOfWagesBean>() {
                    @Override
                    public void onResponse(Call<PaymentOfWagesBean> call, Response<PaymentOfWagesBean> response) {
                        // Rechecked because this runs after enqueue has returned; if the check
                        // fails the reply is discarded.
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        if (response.isSuccessful()&& AndroidUtils.checkNotNull(response.body())) {
                            // Code 1 is the only success value; for example a body with code 0
                            // shows the message ResCodeUtils builds from 0 and the body's msg
                            // instead of calling getPaymentOfWagesSuccess.
                            if (response.body().getCode()== 1) {
                                getMvpView().getPaymentOfWagesSuccess(response.body());
                            }else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                        }else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<PaymentOfWagesBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        // Loading is hidden first so it does not stay up after a timeout or an
                        // unparseable reply.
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
        // Same submission as the wage settlement presenter's payment: the info object is sent as
        // is and a code-1 BaseBean goes to paySuccess.
        ApiManager.getInstance().createApi(ApiService.class)
                .paymentOfWages(info)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        // hideLoading runs before the branch so the loading state ends for a
                        // success, a code error and an HTTP error alike.
                        getMvpView().hideLoading();
                        if (response.isSuccessful()&& AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode()== 1) {
                                getMvpView().paySuccess(response.body());
                            }else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                        }else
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
