/*
 * Sends the requests to add a bank card, check the pay password and delete a bank card, and turns
 * each reply into a single view callback. Every method runs the same steps: do nothing when
 * getMvpView() fails the AndroidUtils.checkNotNull test, show loading, enqueue the Retrofit call,
 * then in the callback check the view again, hide loading and branch on the HTTP status and the
 * body's code. The presenter keeps no state and reads the view from BasePresenter each time. If
 * the view fails the check by the time the reply arrives, the reply is dropped and hideLoading is
 * not called.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OAddAccountInfo;
import com.quanolia.app.quanolia.owner.bean.OCheckPayPasswordInfo;
import com.quanolia.app.quanolia.owner.contract.OAddAccountContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加银行卡Presenter
 *
 * @param <V>
 */
public class OAddAccountPresenter<V extends OAddAccountContract.View> extends BasePresenter<V> implements
        OAddAccountContract.Presenter<V> {
    /**
     * 添加银行卡
     *
     * @param token
     * @param info
     */
    @Override
    public void addAccount(String token, OAddAccountInfo info) {
        // Without a view no request is sent. The token and info go to the service unchanged.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).addAccount(token, info).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                // There are three outcomes. HTTP 2xx with a body whose code is 1 is success. 2xx
                // with any other code shows the text ResCodeUtils builds from that code and the
                // server's msg. A non-2xx status or an empty body shows the generic
                // request_was_aborted text.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    // Only code 1 counts as success, so a body with code 0 or 2 falls to the error
                    // toast even though the HTTP status was 2xx.
                    if (response.body().getCode() == 1) {
                        getMvpView().success();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void checkPayPassword(String token, OCheckPayPasswordInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).checkPayPassword(token, info).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // Unlike addAccount and delBank, the whole BaseBean is handed to the view,
                        // so it can read fields beyond the code.
                        getMvpView().checkPayPasswordSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    /**
     * 删除银行卡
     * @param token
     * @param bankId
     */
    @Override
    public void delBank(String token, long bankId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // The card is identified by its numeric bankId alone. Success reuses the same success()
        // callback as addAccount, so the view cannot tell the two replies apart from the callback.
        ApiManager.getInstance().createApi(ApiService.class).delBank(token, bankId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().success();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
