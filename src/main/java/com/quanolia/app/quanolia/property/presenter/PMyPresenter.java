/*
 * Loads the enterprise user's profile for the account screen with one asynchronous call to
 * getEnterpriseUserInfo. The reply is parsed into a LoginBean, which goes to getUserInfoSuccess
 * when its code is 1. Other codes become a toast built by ResCodeUtils, an unsuccessful status or
 * empty body shows the aborted-request toast, and transport failures call networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.contract.PMyContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.quanolia.app.quanolia.common.utils.AndroidUtils.checkNotNull;

public class PMyPresenter<V extends PMyContract.View> extends BasePresenter<V>
        implements PMyContract.Presenter<V> {
    @Override
    public void getUserInfo() {
        // No loading indicator is shown before sending here, yet both callbacks call hideLoading.
        if (!checkNotNull(getMvpView())) {
            return;
        }
        ApiManager.getInstance().createApi(ApiService.class)
                .getEnterpriseUserInfo()
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        // Checked again because the answer arrives later; a missing view means the
                        // response is ignored.
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().getUserInfoSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
