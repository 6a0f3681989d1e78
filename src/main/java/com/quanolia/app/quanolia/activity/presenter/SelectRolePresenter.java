/*
 * Submits a role choice and, when the reply code is 1, hands the returned LoginBean to the view,
 * the same bean type that login returns. The view is checked before sending and again in each
 * callback, since the reply is asynchronous. Loading is shown before the call and hidden in every
 * callback that still finds a view.
 */
package com.quanolia.app.quanolia.activity.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.SelectRoleInfo;
import com.quanolia.app.quanolia.activity.contract.SelectRoleContract;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectRolePresenter<V extends SelectRoleContract.View> extends BasePresenter<V> implements SelectRoleContract.Presenter<V> {

    @Override
    public void selectRole(SelectRoleInfo selectRoleInfo) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        // Shown only after the guard passes, so a callback with a live view always has loading to
        // hide.
        getMvpView().showLoading();

        ApiManager.getInstance().createApi(ApiService.class)
                .selectRole(selectRoleInfo)
                .enqueue(new Callback<LoginBean>() {
                    @Override
                    public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        getMvpView().hideLoading();
                        // A non-2xx status or an empty body stops here with the aborted-request
                        // resource, keeping later body reads non-null.
                        if (!response.isSuccessful() || !AndroidUtils.checkNotNull(response.body())) {
                            getMvpView().showToast(R.string.request_was_aborted);
                            return;
                        }

                        if (response.body().getCode() == 1) {
                            // Only code 1 reaches the view as success, carrying the full bean.
                            getMvpView().selectRoleSuccess(response.body());

                        } else {
                            // Any other code becomes the text that ResCodeUtils builds from the
                            // code and the server message.
                            getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));

                        }
                    }

                    @Override
                    public void onFailure(Call<LoginBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        getMvpView().hideLoading();
                        // No reply was received, so the view's network-error handling runs.
                        getMvpView().networkError();

                    }
                });
    }
}
