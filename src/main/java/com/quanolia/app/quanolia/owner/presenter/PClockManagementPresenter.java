/*
 * Loads clock-in records for a recruitment and adds a signing record, each as an asynchronous
 * Retrofit request bound to the same view. getClockManagementList unpacks the recruit id, time and
 * type from a PClockManagementInfo and hands the parsed PClockManagementBean to the view.
 * addSigning sends a recruit id and a work user id and hands back the BaseBean. Both follow one
 * sequence: view check, showLoading and enqueue, then in the callback a second view check,
 * hideLoading and exactly one outcome. Code 1 in the body is success. Other codes give a
 * ResCodeUtils toast, HTTP errors or empty bodies the aborted-request string, and transport
 * failures networkError.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.PClockManagementBean;
import com.quanolia.app.quanolia.owner.bean.PClockManagementInfo;
import com.quanolia.app.quanolia.owner.contract.PClockManagementContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打卡管理Presenter
 */
public class PClockManagementPresenter<V extends PClockManagementContract.View>
        extends BasePresenter<V> implements PClockManagementContract.Presenter<V> {
    /**
     * info must be non-null, since its getters are called to build the request.
     */
    @Override
    public void getClockManagementList(PClockManagementInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // Three values are read from info and passed as separate arguments in the order recruitId,
        // time, type.
        ApiManager.getInstance().createApi(ApiService.class).getClockManagementList(info.getRecruitId(), info.getTime(), info.getType())
                .enqueue(new Callback<PClockManagementBean>() {
                    @Override
                    public void onResponse(Call<PClockManagementBean> call, Response<PClockManagementBean> response) {
                        // The response can arrive after the view is gone, and in that case nothing
                        // is shown and loading is not hidden.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // The whole PClockManagementBean goes to the view, with no
                                // filtering or sorting done here.
                                getMvpView().getClockManagementListSuccess(response.body());
                            } else {
                                // For a server-side error code, the toast text is built from the
                                // code and message.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // HTTP error status or no parsed body.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PClockManagementBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Reached when no HTTP response was obtained or the body could not be
                        // converted.
                        getMvpView().networkError();
                    }
                });
    }

    /**
     * Both ids are taken as longs and sent unchanged, with no check here for zero or negative
     * values.
     */
    @Override
    public void addSigning(long recruitId, long workUserId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // Queued asynchronously, so the caller gets no return value and learns the outcome only
        // through the view.
        ApiManager.getInstance().createApi(ApiService.class).addSigning(recruitId, workUserId)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // Passes the BaseBean to the view so it has the returned code and
                                // message.
                                getMvpView().addSigningSuccess(response.body());
                            } else {
                                // The signing was refused by the server, and the toast shows text
                                // derived from its code and message.
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Same network error handling as the list request.
                        getMvpView().networkError();
                    }
                });
    }
}
