/*
 * Loads a store's sign-in record for the current day and records a new sign-in through the shared
 * Retrofit ApiService. Each method shows loading and enqueues its call. When the reply arrives and
 * the view still passes AndroidUtils.checkNotNull, it hides loading and branches on the HTTP
 * status and the body's code. After a successful addSingIn, the returned OClockInBean is not used;
 * the view is only told to refresh through reFresh().
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OClockInBean;
import com.quanolia.app.quanolia.owner.bean.OClockInInfo;
import com.quanolia.app.quanolia.owner.contract.OClockInContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打卡Presenter
 *
 * @param <V>
 */
public class OClockInPresenter<V extends OClockInContract.View> extends BasePresenter<V> implements OClockInContract.Presenter<V> {
    /**
     * 获取当天的签到信息
     *
     * @param storeId
     */
    @Override
    public void getToDaySignIn(int storeId) {
        // storeId selects the store. Without a view nothing is requested.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).getToDaySignIn(storeId).enqueue(new Callback<OClockInBean>() {
            @Override
            public void onResponse(Call<OClockInBean> call, Response<OClockInBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                // A 2xx reply with code 1 reaches getToDaySignInSuccess. Another code becomes a
                // ResCodeUtils message. A non-2xx status or an empty body shows
                // request_was_aborted.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // The OClockInBean is handed to the view whole.
                        getMvpView().getToDaySignInSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OClockInBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    /**
     * 添加签到
     *
     * @param oClockInInfo
     */
    @Override
    public void addSingIn(OClockInInfo oClockInInfo) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // Uses the same OClockInBean reply type as getToDaySignIn, and the whole OClockInInfo is
        // sent as given.
        ApiManager.getInstance().createApi(ApiService.class).addSingIn(oClockInInfo).enqueue(new Callback<OClockInBean>() {

            @Override
            public void onResponse(Call<OClockInBean> call, Response<OClockInBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // On code 1 the returned body is discarded, and the view is only told to
                        // refresh.
                        getMvpView().reFresh();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OClockInBean> call, Throwable throwable) {
                // Transport failures hide loading and report networkError, the same as the day's
                // sign-in lookup.
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
