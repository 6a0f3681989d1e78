/*
 * Loads and changes a company's recruitment postings and checks for an app update, relaying each
 * server reply to the attached home view. getRecruitList fetches postings from a company name and
 * two integer arguments. delRecruit, dismountRecruit, cancelRecruit and onlineRecruitment each
 * send one posting id to their own endpoint, and getNewVersion asks for the latest version. Every
 * method first drops the call when no view is attached, then enqueues an asynchronous Retrofit
 * call whose callback checks the view again. Only a successful HTTP reply with a body whose code
 * is 1 counts as success.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PHomeJobBean;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;
import com.quanolia.app.quanolia.property.contract.PHomeContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHomePresenter <V extends PHomeContract.View> extends BasePresenter<V>
        implements PHomeContract.Presenter<V>{
    /**
     * companyName, type and notes are passed through unchanged as the request arguments, and a
     * successful PHomeJobBean is handed whole to getRecruitListSuccess without any filtering here.
     */
    @Override
    public void getRecruitList(String companyName, int type, int notes) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        // This showLoading is matched by hideLoading in both callbacks, so every outcome clears
        // the indicator, including a server error code or a dropped connection.
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getRecruitList( companyName,  type,  notes).enqueue(new Callback<PHomeJobBean>() {
            @Override
            public void onResponse(Call<PHomeJobBean> call, Response<PHomeJobBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // Three outcomes are kept apart here. A non-2xx status or an empty body gives the
                // generic aborted-request toast. A body with a code other than 1 gives the message
                // ResCodeUtils builds from that code and the server text. Only code 1 reaches
                // getRecruitListSuccess.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().getRecruitListSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<PHomeJobBean> call, Throwable t) {
                // onFailure runs when no HTTP reply was turned into a Response, such as a
                // connection or parsing error, so the view shows its network error state instead
                // of a toast.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    /**
     * delRecruit, dismountRecruit, cancelRecruit and onlineRecruitment share this flow, and all
     * four report success through delRecruitSuccess, so the callback itself carries no sign of
     * which action succeeded.
     */
    @Override
    public void delRecruit(String recruitId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).delRecruit(recruitId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // A successful BaseBean is read only for its code; nothing from its body is passed
                // on to the view.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().delRecruitSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
                getMvpView().networkError();
            }
        });
    }

    /**
     * Differs from delRecruit only in calling the dismountRecruit endpoint.
     */
    @Override
    public void dismountRecruit(String recruitId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).dismountRecruit(recruitId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().delRecruitSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
                getMvpView().networkError();
            }
        });
    }

    /**
     * Differs from delRecruit only in calling the cancelRecruit endpoint.
     */
    @Override
    public void cancelRecruit(String recruitId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).cancelRecruit(recruitId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().delRecruitSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
                getMvpView().networkError();
            }
        });
    }

    /**
     * Differs from delRecruit only in calling the onlineRecruitment endpoint, even though it
     * brings a posting online rather than removing it.
     */
    @Override
    public void onlineRecruitment(String recruitId) {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).onlineRecruitment(recruitId).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().delRecruitSuccess();
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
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
                getMvpView().networkError();
            }
        });
    }

    /**
     * The version check runs without showLoading, so its callbacks leave the list's loading
     * indicator alone.
     */
    @Override
    public void getNewVersion() {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        // The same fixed argument 1 is sent on every check, and a successful SyncNewVersion is
        // passed whole to getNewVersionSuccess.
        ApiManager.getInstance().createApi(ApiService.class).getNewVersion(1).enqueue(new Callback<SyncNewVersion>() {
            @Override
            public void onResponse(Call<SyncNewVersion> call, Response<SyncNewVersion> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())){
                    return;
                }
                // A failed check still reaches the user: a bad status or a non-1 code gives a
                // toast, and onFailure gives networkError, even though no loading state was shown.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().getNewVersionSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance()
                                .getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }

                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<SyncNewVersion> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())){
                    return;
                }
                getMvpView().networkError();
            }
        });

    }
}
