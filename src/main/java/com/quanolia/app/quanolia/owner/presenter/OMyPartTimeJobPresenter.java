/*
 * Drives the owner's part-time job list screen. It fetches the list and sends cancel, delete and
 * apply requests for a single job-want id through Retrofit, then reports each outcome to the
 * attached view. All four methods follow the same order: check the view, show loading, build an
 * ApiService from ApiManager, and enqueue the call. In each callback the view is checked again,
 * loading is hidden, and one of four outcomes is chosen. The three action methods share one
 * success path, asking the view to reFresh, so the list is reloaded rather than edited in place.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobInfo;
import com.quanolia.app.quanolia.owner.contract.OMyPartTimeJobContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type bound lets every callback call view methods such as reFresh or networkError without
 * casting.
 */
public class OMyPartTimeJobPresenter<T extends OMyPartTimeJobContract.View> extends BasePresenter<T> implements OMyPartTimeJobContract.Presenter<T> {
    @Override
    public void getMyPartTimeJobList(OMyPartTimeJobInfo info) {
        // No request is sent and no loading is shown when getMvpView() fails checkNotNull, so a
        // call made with no usable view is dropped silently.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        // Loading is shown before the call is queued, and every callback path that passes the view
        // check hides it again.
        getMvpView().showLoading();

        // A new ApiService is created from the shared ApiManager for each request, and this
        // presenter keeps nothing between calls.
        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        // enqueue returns at once and Retrofit runs the callbacks later, so this method finishes
        // before any result is known.
        api.getMyPartTimeJobList(info).enqueue(new Callback<OMyPartTimeJobBean>() {
            @Override
            public void onResponse(Call<OMyPartTimeJobBean> call, Response<OMyPartTimeJobBean> response) {
                // The view is checked again because the response arrives later; if the check
                // fails, even hideLoading is skipped.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                // isSuccessful is true only for HTTP 2xx, and a 2xx with a null body also falls to
                // the else branch. Example: HTTP 200 with code 1 reaches
                // getMyPartTimeJobListSuccess. HTTP 200 with code 0 shows a toast that
                // ResCodeUtils builds from (0, msg). HTTP 500 shows request_was_aborted without
                // reading the body.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        getMvpView().getMyPartTimeJobListSuccess(response.body());
                    }else {
                        //请求出错
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OMyPartTimeJobBean> call, Throwable t) {
                // onFailure handles calls that produced no HTTP response at all, such as a lost
                // connection, and reports them as networkError rather than as a toast.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    //取消意向
    @Override
    public void cancelJobWant(long jobWantId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        api.cancelJobWant(jobWantId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        // Success only asks the view to reFresh; the cancelled entry is not
                        // removed here, so what the list shows depends on the reload.
                        getMvpView().reFresh();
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

    //删除意向
    @Override
    public void deleteJobWant(long jobWantId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        api.deleteJobWant(jobWantId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        // As with cancel, a successful delete is shown only by reloading through
                        // reFresh.
                        getMvpView().reFresh();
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

    //报名
    @Override
    public void applyJS(long jobWantId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        // The same long id type used by cancelJobWant and deleteJobWant is passed to applyJS
        // unchanged.
        api.applyJS(jobWantId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        getMvpView().reFresh();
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
                // Loading is hidden before networkError, the same order used in the other three
                // methods.
                getMvpView().networkError();
            }
        });
    }
}
