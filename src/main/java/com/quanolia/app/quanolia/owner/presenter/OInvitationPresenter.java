/*
 * Fetches invitation data for either of two account kinds and hands the OInvitationBean to the
 * view. userInviteFriend and employerInviteFriend differ only in which ApiService endpoint they
 * call. Both report to the same success method, so the callback doesn't tell the view which one
 * answered. Each method shows loading before enqueueing, and every callback re-checks the view and
 * hides loading before it acts on the body code.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OInvitationBean;
import com.quanolia.app.quanolia.owner.contract.OInvitationContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OInvitationPresenter<V extends OInvitationContract.View> extends BasePresenter<V>
        implements OInvitationContract.Presenter<V> {
    @Override
    public void userInviteFriend() {
        // No view means no request and no loading indicator.
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        Call<OInvitationBean> call = service.userInviteFriend();
        call.enqueue(new Callback<OInvitationBean>() {
            @Override
            public void onResponse(Call<OInvitationBean> call, Response<OInvitationBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                // A reply counts only when the HTTP status succeeded and a body exists. Code 1 is
                // success; other codes go through ResCodeUtils with the server message.
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().success(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OInvitationBean> call, Throwable t) {
                // Network errors and failures to process the reply land here instead of in
                // onResponse.
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }

    @Override
    public void employerInviteFriend() {
        if (!AndroidUtils.checkNotNull(getMvpView())) {
            return;
        }
        getMvpView().showLoading();
        ApiService service = ApiManager.getInstance().createApi(ApiService.class);
        // The flow is identical to userInviteFriend; only this endpoint differs.
        Call<OInvitationBean> call = service.employerInviteFriend();
        call.enqueue(new Callback<OInvitationBean>() {
            @Override
            public void onResponse(Call<OInvitationBean> call, Response<OInvitationBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().success(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    // An HTTP error status or a missing body shows the fixed request_was_aborted
                    // text instead of a server message.
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OInvitationBean> call, Throwable t) {
                if (!AndroidUtils.checkNotNull(getMvpView())) {
                    return;
                }
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
