/*
 * Drives a part-time job detail screen through five requests: loading the posting, adding or
 * removing it from collections, submitting an application, and checking one. Each method follows
 * one flow: skip when no view is attached, show loading, enqueue a Retrofit call from ApiService,
 * then in the callback recheck the view, hide loading and branch on HTTP success and the server
 * code. Code 1 triggers the method's own view success callback. Other codes and bad replies become
 * toasts, and call failures become networkError. No state is kept between calls, so they may be
 * issued in any order.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.app.quanolia.property.contract.PJobDetailsContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PJobDetailsPresenter<V extends PJobDetailsContract.View>
        extends BasePresenter<V> implements PJobDetailsContract.Presenter<V> {

    @Override
    public void getRecruitDetails(long partTimeId, int status) {
        // No attached view means no request, and callers get no callback in that case.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // The service is created once here so either endpoint below can be chosen from it.
        ApiService apiService = ApiManager.getInstance().createApi(ApiService.class);

        Call<PPublishPartTimeBean> call;
        // Only status 1 selects the user-side endpoint; any other value, e.g. 0 or 2, falls back
        // to getRecruitDetails. Both yield the same bean type, so one callback serves either.
        if (status == 1) {//用户类型获取信息
            call = apiService.getUserRecruitDetails(partTimeId);
        } else {
            call = apiService.getRecruitDetails(partTimeId);
        }
        call.enqueue(new Callback<PPublishPartTimeBean>() {
            @Override
            public void onResponse(Call<PPublishPartTimeBean> call, Response<PPublishPartTimeBean> response) {
                // The view is read again because it may be gone by the time the reply arrives. If
                // so, the reply is dropped without hiding loading.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // An HTTP 2xx reply with a body is required before the server code is read. For
                // example, a 500 reply skips straight to the aborted toast.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().setRecruitDetailsSuccess(response.body());
                    } else {
                        // ResCodeUtils turns the non-1 code and the server message into the text
                        // shown.
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<PPublishPartTimeBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void addCollect(long partTimeId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .addCollect(partTimeId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().addCollectSuccess();
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
    public void deleteCollect(long partTimeId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .delCollect(partTimeId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            // The server code, not the HTTP status, decides whether the removal
                            // counts as done.
                            if (response.body().getCode() == 1) {
                                getMvpView().delCollectSuccess();
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
    public void addJobWant(long partTimeId, String content, int status) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .addJobWant(partTimeId, content, status)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Same gate as the other calls: HTTP 2xx with a body, then server code 1
                        // for success.
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().addJobWantSuccess();
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
    public void checkAddJobWant(long partTimeId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .checkAddJobWant(partTimeId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().checkAddJobWantSuccess(response.body());
                            } else {
                                // A non-1 code here ends as a toast only. checkAddJobWantSuccess
                                // is not called, so the view gets no other signal.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
}
