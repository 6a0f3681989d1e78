package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PEmploymentManagementBean;
import com.quanolia.app.quanolia.property.contract.PEmploymentManagementContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：用人管理
 */
public class PEmploymentManagementPresenter<V extends PEmploymentManagementContract.View> extends BasePresenter<V>
        implements PEmploymentManagementContract.Presenter<V> {

    /**
     * Requests one page of employment records for a park. Each call shows its own loading and
     * hides it when its response or failure arrives.
     */
    @Override
    public void getEmploymentManagementList(long parkId, int page, int pageSize) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getEmploymentManagementList(parkId, page, pageSize)
                .enqueue(new Callback<PEmploymentManagementBean>() {
                    @Override
                    public void onResponse(Call<PEmploymentManagementBean> call, Response<PEmploymentManagementBean> response) {
                        // This is re-checked because the view may have gone away during the
                        // request.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful()
                                && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // On code 1 the view gets the whole bean and decides what to do
                                // with the page.
                                getMvpView().getEmploymentManagementListSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // This is used when the HTTP status is not 2xx or the body is null.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PEmploymentManagementBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Transport failure: no list result is delivered, only the network error.
                        getMvpView().networkError();
                    }
                });
    }

    /**
     * Sends a review decision for record id with extend_status as given. No range check is made
     * here. The flow matches the list request: show loading, check the view again in the callback,
     * and treat code 1 as success.
     */
    @Override
    public void toExamine(long id, int extend_status) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .toExamine(id, extend_status)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // A late response after the view detaches is ignored.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful()
                                && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // This is called only for code 1. Any other code gets a toast and
                                // no success callback.
                                getMvpView().toExamineSuccess(response.body());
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
                        // No HTTP response arrived at all, so the view shows its network error
                        // state.
                        getMvpView().networkError();
                    }
                });

    }
}
