/*
 * Fetches one salary record's details by its numeric id and hands the parsed PSalaryDetailsBean to
 * the view. A loading indicator is shown before the asynchronous request and hidden in every
 * callback that finds a view. Code 1 in the body is success, other codes become a ResCodeUtils
 * toast, a bad status or empty body shows the aborted-request toast, and transport failures call
 * networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PSalaryDetailsBean;
import com.quanolia.app.quanolia.property.contract.PSalaryDetailsContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.quanolia.app.quanolia.common.utils.AndroidUtils.checkNotNull;

public class PSalaryDetailsPresenter<V extends PSalaryDetailsContract.View> extends BasePresenter<V>
        implements PSalaryDetailsContract.Presenter<V> {
    @Override
    public void getPSalaryDetails(long id) {

        // Without a view the request is not sent, so no spinner is started that could be left
        // showing.
        if (!checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();

        // id is not checked here; any value goes to the server, and its reply code decides the
        // outcome.
        ApiManager.getInstance().createApi(ApiService.class)
                .getPSalaryDetails(id)
                .enqueue(new Callback<PSalaryDetailsBean>() {
                    @Override
                    public void onResponse(Call<PSalaryDetailsBean> call, Response<PSalaryDetailsBean> response) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            // Success needs both a 2xx status and code 1; for example, HTTP 200
                            // with code 0 still ends in a toast.
                            if (response.body().getCode() == 1) {
                                getMvpView().getPSalaryDetailsSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PSalaryDetailsBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
