/*
 * Drives the message list screen's three server calls: fetching a user's messages, deleting one
 * and marking one read. Each public method checks for a view, shows the loading indicator, then
 * enqueues an asynchronous Retrofit call built from ApiManager's ApiService. Every callback checks
 * the view again, hides the indicator, and sends the result one of three ways. A body with code 1
 * goes to the matching success method, another code becomes a toast, and an unsuccessful HTTP
 * status or empty body shows the aborted-request toast. Transport failures end in networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PMessageListBean;
import com.quanolia.app.quanolia.property.contract.PMessageListContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.quanolia.app.quanolia.common.utils.AndroidUtils.checkNotNull;

/**
 * Typed on the view so each callback can call the screen's own success methods; the view is
 * reached only through the inherited getMvpView.
 */
public class PMessageListPresenter<V extends PMessageListContract.View> extends BasePresenter<V> implements PMessageListContract.Presenter<V> {
    @Override
    public void getMessageList(String userId) {
        // With no view there is nothing to show a result on, so no request is sent at all and no
        // spinner is started.
        if (!checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // enqueue returns at once; the request runs in the background and one of the two callbacks
        // below fires later, so the caller has no list when this method returns.
        ApiManager.getInstance().createApi(ApiService.class)
                .getMessageList(userId)
                .enqueue(new Callback<PMessageListBean>() {
                    @Override
                    public void onResponse(Call<PMessageListBean> call, Response<PMessageListBean> response) {
                        // The view is read again rather than captured at send time; if the check
                        // fails, the response is dropped without touching the UI.
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // A 2xx status alone is not enough: the body must also be present before
                        // its code is read, otherwise getCode would be called on null.
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            // Only code 1 counts as success; any other value, say 0, goes to
                            // ResCodeUtils together with the server's msg to build the toast text.
                            if (response.body().getCode() == 1) {
                                getMvpView().getMessageListSuccess(response.body());
                            } else {
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                            }
                        } else {
                            // Covers non-2xx statuses such as 500, and a 2xx reply with no body.
                            getMvpView().showToast(R.string.request_was_aborted);
                        }
                    }

                    @Override
                    public void onFailure(Call<PMessageListBean> call, Throwable t) {
                        // Reached when no usable HTTP response came back, for example on a
                        // timeout; the spinner is hidden first so it does not stay up behind the
                        // error.
                        if (!AndroidUtils.checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void deleteMessage(String messageId, String userId) {
        if (!checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        // Same flow as getMessageList; this presenter holds no list, so whatever follows a delete
        // is up to deleteMessageSuccess, which gets the whole BaseBean.
        ApiManager.getInstance().createApi(ApiService.class)
                .deleteMessage(messageId, userId)
                .enqueue(new Callback<com.quanolia.app.quanolia.http.BaseBean>() {
                    @Override
                    public void onResponse(Call<com.quanolia.app.quanolia.http.BaseBean> call, Response<com.quanolia.app.quanolia.http.BaseBean> response) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().deleteMessageSuccess(response.body());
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
                        getMvpView().networkError();
                    }
                });
    }

    @Override
    public void readMessage(String messageId, long userId) {
        if (!checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .readMessage(messageId, userId)
                .enqueue(new Callback<com.quanolia.app.quanolia.http.BaseBean>() {
                    @Override
                    public void onResponse(Call<com.quanolia.app.quanolia.http.BaseBean> call, Response<com.quanolia.app.quanolia.http.BaseBean> response) {
                        if (!checkNotNull(getMvpView())) {
                            return;
                        }
                        getMvpView().hideLoading();
                        if (response.isSuccessful() && checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().readMessageSuccess(response.body());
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
                        getMvpView().networkError();
                    }
                });
    }
}
