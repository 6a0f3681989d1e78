package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PEnrollmentManagementBean;
import com.quanolia.app.quanolia.property.contract.PEnrollmentManagementContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：招工管理
 */
public class PEnrollmentManagementPresenter<V extends PEnrollmentManagementContract.View> extends BasePresenter<V>
        implements PEnrollmentManagementContract.Presenter<V> {

    /**
     * Loads one page of records for a park filtered by workType, which is passed to the API
     * unchanged.
     */
    @Override
    public void getEnrollmentManagementList(long parkId, String workType, int page, int pageSize) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getEnrollmentManagementList(parkId, workType, page, pageSize)
                .enqueue(new Callback<PEnrollmentManagementBean>() {
                    @Override
                    public void onResponse(Call<PEnrollmentManagementBean> call, Response<PEnrollmentManagementBean> response) {
                        // The view may have detached during the request, and then nothing is
                        // shown.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        // Loading is hidden before branching so every outcome stops the spinner.
                        getMvpView().hideLoading();
                        if (response.isSuccessful()
                                && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // Only code 1 reaches getListSuccess. Other codes show the
                                // server's message.
                                getMvpView().getListSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // This covers a non-2xx status or a null body.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PEnrollmentManagementBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // No response was received, for example because there was no connection or
                        // the request timed out.
                        getMvpView().networkError();
                    }
                });
    }
}
