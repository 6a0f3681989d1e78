/*
 * Loads a filtered, paged job list and checks for a newer app release, passing each result to the
 * view. getJobList unpacks an OJobTypeInfo into the query arguments of getJobTypeList and shows
 * loading while it waits. getNewVersion runs without any loading indicator. In both methods, a
 * body code of 1 means success, other codes become ResCodeUtils toasts, a failed HTTP status or
 * empty body shows request_was_aborted, and a failed call reports networkError.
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
import com.quanolia.app.quanolia.owner.contract.OJobTypeContract;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OJobTypePresenter<V extends OJobTypeContract.View> extends BasePresenter<V>
        implements OJobTypeContract.Presenter<V> {
    @Override
    public void getJobList(OJobTypeInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        // The eleven values are passed by position, so their order must follow getJobTypeList's
        // parameter list. Swapping pageSize and pageNumber, for instance, would still compile but
        // would ask for the wrong page.
        Call<OJobTypeBean> call = service.getJobTypeList(
                info.getMyorder(),
                info.getPageSize(),
                info.getPageNumber(),
                info.getSearch_LIKE_tag(),
                info.getCity(),
                info.getJobType(),
                info.getArea(),
                info.getMoneyType(),
                info.getCycle(),
                info.getTitle(),
                info.getJobStatus()
        );
        call.enqueue(new Callback<OJobTypeBean>() {
            @Override
            public void onResponse(Call<OJobTypeBean> call, Response<OJobTypeBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                // Loading is hidden before the result is checked, so the indicator clears on
                // success and on error alike.
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().JobListSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void getNewVersion() {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        // No showLoading is called here, so neither callback calls hideLoading.
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        Call<SyncNewVersion> call = service.getNewVersion(1);
        call.enqueue(new Callback<SyncNewVersion>() {
            @Override
            public void onResponse(Call<SyncNewVersion> call, Response<SyncNewVersion> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().getNewVersionSuccess(response.body());
                    } else {
                        // Error codes still produce toasts, so a failed version check is visible
                        // to the user even though it shows no loading.
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<SyncNewVersion> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                // A failed call still reports networkError to the view.
                getMvpView().networkError();
            }
        });
    }
}
