/*
 * Backs a part-time job form with four independent requests over the shared Retrofit ApiService:
 * loading job types for a type value, creating a recruitment, editing one, and loading one
 * recruitment's details by id. Each follows the same cycle of view check, showLoading,
 * asynchronous enqueue, a second view check in the callback, hideLoading, then dispatch by result.
 * Only a body code of 1 reaches the view's success method; other codes become a ResCodeUtils
 * toast, an unsuccessful or empty HTTP reply shows request_was_aborted, and failures with no
 * usable reply call networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeBean;
import com.quanolia.app.quanolia.property.bean.PPublishPartTimeInfo;
import com.quanolia.app.quanolia.property.contract.PublishPartTimeContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields; every method reads the view through getMvpView() each time rather than caching
 * it.
 */
public class PublishPartTimePresenter<V extends PublishPartTimeContract.View>
    extends BasePresenter<V>
    implements PublishPartTimeContract.Presenter<V> {

    @Override
    public void getJobType(int type) {
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        // type is forwarded unchanged; a code-1 JobTypeBean goes to setJobType, which receives the
        // whole bean rather than a list.
        ApiManager.getInstance().createApi(ApiService.class)
                .getJobType(type)
                .enqueue(new Callback<JobTypeBean>() {
                    @Override
                    public void onResponse(Call<JobTypeBean> call, Response<JobTypeBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        // hideLoading comes first so the indicator ends on every outcome that
                        // reaches the view, not only on success.
                        getMvpView().hideLoading();
                        if (response.isSuccessful()&& AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode()== 1) {
                                getMvpView().setJobType(response.body());
                            }else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                        }else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<JobTypeBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void addRecruit(PPublishPartTimeInfo info) {
        // Returning here means the form data is never submitted; the caller gets no toast or
        // callback in that case.
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        // The info object is posted as is; add and edit take the same PPublishPartTimeInfo type
        // and both report a plain BaseBean, differing only in the API call and the view callback.
        ApiManager.getInstance().createApi(ApiService.class)
                .addRecruit(info)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        if (response.isSuccessful()&& AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode()== 1) {
                                getMvpView().addRecruitSuccess(response.body());
                            }else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                        }else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void editRecruit(PPublishPartTimeInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .editRecruit(info)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // If the view check fails when the edit reply arrives, the result is
                        // dropped even though the server may already have applied the edit.
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        // Example: HTTP 200 with code 1 calls editRecruitSuccess; HTTP 200 with
                        // code 2 shows the ResCodeUtils message for 2 and the body's msg; HTTP 404
                        // shows request_was_aborted.
                        if (response.isSuccessful()&& AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode()== 1) {
                                getMvpView().editRecruitSuccess(response.body());
                            }else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                        }else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void getRecruitDetails(long id) {
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        // id selects the recruitment; a code-1 reply passes the whole PPublishPartTimeBean to
        // setRecruitDetailsSuccess.
        ApiManager.getInstance().createApi(ApiService.class)
                .getRecruitDetails(id)
                .enqueue(new Callback<PPublishPartTimeBean>() {
                    @Override
                    public void onResponse(Call<PPublishPartTimeBean> call, Response<PPublishPartTimeBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        if (response.isSuccessful()&& AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode()== 1) {
                                getMvpView().setRecruitDetailsSuccess(response.body());
                            }else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(),response.body().getMsg()));
                        }else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<PPublishPartTimeBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        // A timeout or a reply that cannot be converted into PPublishPartTimeBean
                        // lands here, so the ResCodeUtils toast is not shown for those cases.
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }
}
