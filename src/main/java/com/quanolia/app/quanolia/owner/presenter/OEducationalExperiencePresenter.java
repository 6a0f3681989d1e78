/*
 * Adds and deletes education entries for the attached view, each as one asynchronous request whose
 * reply is a plain BaseBean with a result code. Both methods report success through
 * addEducationSuccess, so the view runs the same success handling after an add or a delete.
 * Failures follow the shared pattern of a mapped server message, a generic aborted toast, or
 * networkError.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OEducationalInfo;
import com.quanolia.app.quanolia.owner.contract.OEducationalExperienceContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unchecked"})
public class OEducationalExperiencePresenter<V extends OEducationalExperienceContract.View> extends BasePresenter<V> implements OEducationalExperienceContract.Presenter<V> {


    @Override
    public void addEducation(OEducationalInfo info) {
        // Without an attached view no request is made and no indicator is shown.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // info is passed to the service unchanged by this method, and none of its fields are
        // checked here.
        ApiManager.getInstance().createApi(ApiService.class).addEducation(info).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // A body code of 1 is the only success; any other value, such as 0, goes
                        // to the toast built by ResCodeUtils.
                        getMvpView().addEducationSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    // Covers both a non-2xx status and a 2xx reply with a null body.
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
    public void delEducation(long educationId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // Only the id is sent; its value is not checked here, so zero or a negative id reaches the
        // service as given.
        ApiManager.getInstance().createApi(ApiService.class).delEducation(educationId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // A successful delete is reported through addEducationSuccess, the same
                        // callback the add path uses.
                        getMvpView().addEducationSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                // The view can detach while the delete is in flight, so it is checked again before
                // the indicator is cleared and networkError is raised.
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
