/*
 * Loads a resume and its work entries for the attached view and saves changes to the resume type.
 * The resume and works requests each come in two forms, one that sends no id and one that sends a
 * resumeId. Both getResume forms report through getResumeSuccess and both getWorks forms through
 * getWorksSuccess, so the view gets the same callback whichever form was used. Each method issues
 * its own independent asynchronous call, so two calls made in a row can finish in either order.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.bean.OResumeTypeInfo;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;
import com.quanolia.app.quanolia.owner.contract.OEditResumeContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unchecked"})
public class OEditResumePresenter<V extends OEditResumeContract.View> extends BasePresenter<V> implements OEditResumeContract.Presenter<V> {
    @Override
    public void getResume() {
        // Without an attached view nothing is requested, and the caller gets no callback at all.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // This form sends no arguments to the service.
        ApiManager.getInstance().createApi(ApiService.class).getResume().enqueue(new Callback<OResumeBean>() {
            @Override
            public void onResponse(Call<OResumeBean> call, Response<OResumeBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    // Only a code of 1 counts as success; for example, an HTTP 200 whose body has
                    // code 0 goes to the toast branch with ResCodeUtils's message for code 0 and
                    // the server's msg.
                    if (response.body().getCode() == 1) {
                        getMvpView().getResumeSuccess(response.body());
                    } else {
                        // getErrorMsg receives both the code and the server's msg, so how the two
                        // combine into the shown text is decided there, not here.
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    // A non-2xx status, or a 2xx reply with a null body, ends here without reading
                    // any server code.
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OResumeBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void getResume(long resumeId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // Same flow as getResume(), differing only in passing resumeId to the service, so the
        // reply is handled identically.
        ApiManager.getInstance().createApi(ApiService.class).getResume(resumeId).enqueue(new Callback<OResumeBean>() {
            @Override
            public void onResponse(Call<OResumeBean> call, Response<OResumeBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().getResumeSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OResumeBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void editResumeType(OResumeTypeInfo info) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // info is passed to the service unchanged by this method, and none of its fields are
        // checked here.
        ApiManager.getInstance().createApi(ApiService.class).editResumeType(info).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // The reply is a plain BaseBean, so editSuccess carries no data back from
                        // the server.
                        getMvpView().editSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable throwable) {
                // A failed call after the view detached is dropped without clearing the indicator.
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void getWorks() {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // The works list uses the same steps as the resume requests, but its result type is
        // OWorksBean.
        ApiManager.getInstance().createApi(ApiService.class).getWorks().enqueue(new Callback<OWorksBean>() {
            @Override
            public void onResponse(Call<OWorksBean> call, Response<OWorksBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        // The whole body, code and msg included, goes to the view; picking out the
                        // entries is left to the view.
                        getMvpView().getWorksSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OWorksBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void getWorks(long resumeId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // Same flow as getWorks(), differing only in passing resumeId to the service.
        ApiManager.getInstance().createApi(ApiService.class).getWorks(resumeId).enqueue(new Callback<OWorksBean>() {
            @Override
            public void onResponse(Call<OWorksBean> call, Response<OWorksBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().getWorksSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OWorksBean> call, Throwable throwable) {
                // The view can detach before the failure arrives, so it is checked again here.
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

}
