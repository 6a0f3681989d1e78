/*
 * Loads the collection list and passes it to the view. The reply is parsed as OJobTypeBean, the
 * same type the job list uses, and goes to setCollectionListSuccess when its code is 1. Other
 * codes become ResCodeUtils toasts, an HTTP error or empty body shows request_was_aborted, and a
 * failed call reports networkError.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.contract.OMyCollectionContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OMyCollectionPresenter<V extends OMyCollectionContract.View> extends BasePresenter<V>
        implements OMyCollectionContract.Presenter<V> {
    @Override
    public void getCollectionList() {
        // Returns before showing loading if no view is attached, so nothing is requested.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        Call<OJobTypeBean> call = service.getCollectionList();
        call.enqueue(new Callback<OJobTypeBean>() {
            @Override
            public void onResponse(Call<OJobTypeBean> call, Response<OJobTypeBean> response) {
                // The reply arrives later, so the view is checked again before loading is hidden.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().setCollectionListSuccess(response.body());
                    } else {
                        // For a code other than 1, ResCodeUtils turns the code and the server
                        // message into the toast text.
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
                // Loading is hidden on failure too, so the indicator never stays up while a view
                // is attached.
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
