/*
 * Fetches the system message count for a user id and passes the whole MessageBean to the view when
 * the reply code is 1. No loading indicator is shown or hidden for this request, so the view gets
 * only the result, a toast or a network error. The view is checked before sending and again in
 * each callback, because the reply arrives asynchronously and the view may have gone.
 */
package com.quanolia.app.quanolia.activity.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.activity.bean.MessageBean;
import com.quanolia.app.quanolia.activity.contract.ConversationListContract;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConversationListPresenter<V extends ConversationListContract.View> extends BasePresenter<V> implements ConversationListContract.Presenter<V> {

    @Override
    public void getSystemMessageCount(String uid) {

        // Without a view, the request is skipped entirely rather than sent and ignored.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;

        ApiManager.getInstance().createApi(ApiService.class)
                .getSystemMessageCount(uid)
                .enqueue(new Callback<MessageBean>() {
                    @Override
                    public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        // This guard handles a non-2xx status or an empty body with the generic
                        // aborted-request string resource and returns, so the body reads below
                        // never see null.
                        if (!response.isSuccessful() || !AndroidUtils.checkNotNull(response.body())) {
                            getMvpView().showToast(R.string.request_was_aborted);
                            return;
                        }

                        if (response.body().getCode() == 1) {
                            // Passes the full bean, so the view reads the count and any other
                            // fields itself.
                            getMvpView().getSystemMessageSuccess(response.body());

                        } else {
                            getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));

                        }
                    }

                    @Override
                    public void onFailure(Call<MessageBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView())) return;
                        // Transport failures reach the view as networkError, and no toast is shown
                        // here.
                        getMvpView().networkError();

                    }
                });
    }
}
