/*
 * Adds and deletes entries in the owner's work history through two asynchronous requests that
 * share one result path on the view. delWorkHis sends the id of an entry and addWorkHis sends an
 * OWorkExperienceInfo, and neither passes a token here. Both show loading before enqueuing,
 * re-check the view in the callback and hide loading. On HTTP 2xx with body code 1 both call
 * addWorkHisSuccess, so the view gets the same signal after a delete as after an add. Other codes
 * yield a ResCodeUtils toast, an HTTP error or empty body the aborted-request string, and a
 * transport failure networkError.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OWorkExperienceInfo;
import com.quanolia.app.quanolia.owner.contract.OWorkExperienceContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加/删除工作履历Presenter
 */
public class OWorkExperiencePresenter<V extends OWorkExperienceContract.View>
        extends BasePresenter<V> implements OWorkExperienceContract.Presenter<V> {
    /**
     * Deletion is keyed only by the entry id, and nothing checks the id before the request is
     * sent.
     */
    @Override
    public void delWorkHis(long id) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // Sent asynchronously, so this method returns before the deletion is confirmed.
        ApiManager.getInstance().createApi(ApiService.class).delWorkHis(id)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // A successful delete reports through addWorkHisSuccess, the same
                                // callback used by addWorkHis, so the view cannot tell from this
                                // call alone which request finished.
                                getMvpView().addWorkHisSuccess();
                            } else {
                                // Any code other than 1 means the server refused the change, and
                                // its code and message become the toast.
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
                        // No request outcome is known here, so the view's generic network error
                        // handling runs.
                        getMvpView().networkError();
                    }
                });
    }

    /**
     * info is passed to the service unchanged, and none of its fields are checked here.
     */
    @Override
    public void addWorkHis(OWorkExperienceInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // The call is queued, and the view stays in its loading state until a callback below runs.
        ApiManager.getInstance().createApi(ApiService.class).addWorkHis(info)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // If the view is gone when the response arrives, the result is discarded
                        // and loading is not hidden.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                // With code 1 the entry was accepted, and the view is told without
                                // any returned data.
                                getMvpView().addWorkHisSuccess();
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // HTTP error status or missing body.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable throwable) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Same handling as a failed delete: loading ends and networkError runs.
                        getMvpView().networkError();
                    }
                });
    }
}
