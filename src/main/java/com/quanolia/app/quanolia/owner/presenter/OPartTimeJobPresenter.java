/*
 * Supplies the part-time job browsing screen with two asynchronous lookups: job types for a given
 * type id, and a filtered, paged job list. Both follow the same sequence of view check, loading
 * indicator and Retrofit enqueue, then a callback that re-checks the view, hides loading and
 * routes the result. A result with code 1 goes to setJobType or JobListSuccess. Other codes,
 * non-2xx replies and transport failures each take their own error path.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeInfo;
import com.quanolia.app.quanolia.owner.contract.OPartTimeJobContract;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OPartTimeJobPresenter<T extends OPartTimeJobContract.View> extends BasePresenter<T> implements OPartTimeJobContract.Presenter<T> {
    //兼职类型
    @Override
    public void getJobType(int jobTypeId) {
        // Returning on a failed view check happens before showLoading, so nothing needs undoing.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        // The response is parsed as JobTypeBean from the property package, not the OJobTypeBean
        // that getJobList uses, and setJobType receives that type.
        api.getJobType(jobTypeId).enqueue(new Callback<JobTypeBean>() {
            @Override
            public void onResponse(Call<JobTypeBean> call, Response<JobTypeBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        getMvpView().setJobType(response.body());
                    }else {
                        //请求出错

                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<JobTypeBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void getJobList(OJobTypeInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }

        getMvpView().showLoading();

        ApiService api = ApiManager.getInstance().createApi(ApiService.class);
        // Eleven filter and paging fields of info are passed by position, so their order must
        // match the parameter order of getJobTypeList. info must be non-null, because these
        // getters run before the call is queued.
        api.getJobTypeList(info.getMyorder(),info.getPageSize(),info.getPageNumber(),info.getSearch_LIKE_tag(),info.getCity(),info.getJobType(),info.getArea(),info.getMoneyType(),info.getCycle(),info.getTitle(),info.getJobStatus()).enqueue(new Callback<OJobTypeBean>() {
            @Override
            public void onResponse(Call<OJobTypeBean> call, Response<OJobTypeBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();

                // Example: HTTP 200 with code 1 passes the OJobTypeBean to JobListSuccess. Code 2
                // shows the ResCodeUtils message for (2, msg). HTTP 404 shows request_was_aborted.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode()==1){
                        getMvpView().JobListSuccess(response.body());
                    }else {
                        //请求出错

                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OJobTypeBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // Only networkError is signalled; no list data reaches the view on this path.
                getMvpView().networkError();
            }
        });
    }
}
