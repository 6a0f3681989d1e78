package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PAdjustWagesInfo;
import com.quanolia.app.quanolia.property.contract.PAdjustWagesContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：调整薪金
 */
public class PAdjustWagesPresenter<V extends PAdjustWagesContract.View> extends BasePresenter<V>
        implements PAdjustWagesContract.Presenter<V> {

    /**
     * Sends the edited info and reports the outcome to the view. Nothing is sent when no view is
     * attached.
     */
    @Override
    public void editJobWant(PAdjustWagesInfo pAdjustWagesInfo) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .editJobWant(pAdjustWagesInfo)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // The view may have detached while the request was in flight. Every view
                        // call below is skipped then.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        // Loading is cleared before branching, so success and every error path all
                        // end the spinner.
                        getMvpView().hideLoading();
                        if (response.isSuccessful()
                                && AndroidUtils.checkNotNull(response.body())) {
                            // Only code 1 counts as success. Any other code shows a message built
                            // from the code and the server msg.
                            if (response.body().getCode() == 1) {
                                getMvpView().editJobWantSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // An HTTP error status or an empty body lands here. Transport failures
                            // go to onFailure instead.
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
