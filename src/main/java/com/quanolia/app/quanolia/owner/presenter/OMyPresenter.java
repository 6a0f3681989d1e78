/*
 * Loads one user's profile by jobUserId and passes the returned LoginBean to the view when the
 * server answers with code 1. hideLoading is called on every result path that passes the view
 * check, although this method itself never calls showLoading.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.contract.OMyContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OMyPresenter<T extends OMyContract.View> extends BasePresenter<T> implements OMyContract.Presenter<T> {
    //个人信息
    @Override
    public void getUserInfo(String jobUserId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        api.getUserInfo(jobUserId).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                // A non-2xx status or a missing body gives the request_was_aborted toast. A body
                // whose code is not 1 gives the message ResCodeUtils derives from that code and
                // msg.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        // The whole LoginBean goes to the view; this presenter reads only its
                        // code.
                        getMvpView().getUserInfoSuccess(response.body());
                    }else {
                        //请求出错
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // A call with no response at all, for example a dropped connection, reaches
                // onFailure and is reported as networkError.
                getMvpView().networkError();
            }
        });
    }
}
