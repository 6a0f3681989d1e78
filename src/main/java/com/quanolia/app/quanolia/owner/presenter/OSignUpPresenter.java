/*
 * Backs the sign-up flow for one job. It loads the sign-up data for a job id, submits an
 * application with a postscript and state, and asks whether the user's resume is complete. All
 * three methods share one pattern: check the view, show loading and enqueue a Retrofit call. On a
 * response they re-check the view, hide loading and choose between the success callback, a
 * server-message toast, a request_was_aborted toast and networkError. The presenter keeps no state
 * between calls and enforces no order among the three methods.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OSignUpBean;
import com.quanolia.app.quanolia.owner.contract.OSignUpContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OSignUpPresenter<T extends OSignUpContract.View> extends BasePresenter<T> implements OSignUpContract.Presenter<T> {
    @Override
    public void getSingUpData(long jobId) {
        // When the view check fails, the method returns before showLoading and before any request
        // is built.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        api.getSingUpData(jobId).enqueue(new Callback<OSignUpBean>() {
            @Override
            public void onResponse(Call<OSignUpBean> call, Response<OSignUpBean> response) {
                // The view is checked again on arrival, since the response comes back after this
                // method has returned.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        // The whole OSignUpBean is handed to the view; this presenter reads only
                        // its code.
                        getMvpView().getSingUpSuccess(response.body());
                    }else {
                        //请求出错
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OSignUpBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    //报名
    @Override
    public void addJobWant(long jobWantId,String postscript,int state) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        // jobWantId, postscript and state are forwarded to addJobWant unchanged.
        api.addJobWant(jobWantId,postscript,state).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        // Success carries no data to the view. addJobWantSuccess is the only
                        // signal, unlike the other two methods, which hand over the response body.
                        getMvpView().addJobWantSuccess();
                    }else {
                        //请求出错
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void getResumePerfection() {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        // The request takes no arguments from the caller.
        api.getResumePerfection().enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        // getResumePerfectionSuccess is reached only on code 1 and receives the
                        // whole BaseBean; any other code is shown as a toast instead.
                        getMvpView().getResumePerfectionSuccess(response.body());
                    }else {
                        //请求出错
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // Loading is hidden before networkError, so the indicator does not stay on after a
                // failed call.
                getMvpView().networkError();
            }
        });
    }
}
