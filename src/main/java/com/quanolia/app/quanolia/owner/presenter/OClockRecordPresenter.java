/*
 * Loads one page of clock records for the attached view and hands the result back through the
 * view's callbacks. The presenter shows a loading indicator, sends the request asynchronously, and
 * on reply hides the indicator. It then picks one of four outcomes: the list when the body code is
 * 1, a mapped server error toast for any other code, a generic toast when the HTTP status fails or
 * the body is null, or networkError when the call itself fails.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OClockRecordBean;
import com.quanolia.app.quanolia.owner.contract.OClockRecordContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unchecked"})
public class OClockRecordPresenter<V extends OClockRecordContract.View> extends BasePresenter<V> implements OClockRecordContract.Presenter<V> {


    @Override
    public void getClockRecordList(int pageSize, int pageNum, int state) {
        // With no view attached the request is never sent, so nothing is loaded and no indicator
        // is shown.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        // The service takes pageNum before pageSize, the reverse of this method's parameter order,
        // and its third argument is always the fixed string "0" while state is passed through as
        // given.
        ApiManager.getInstance().createApi(ApiService.class).getClockRecordList(pageNum, pageSize, "0", state).enqueue(new Callback<OClockRecordBean>() {
            @Override
            public void onResponse(Call<OClockRecordBean> call, Response<OClockRecordBean> response) {
                // The view can detach while the request is in flight; the reply is then dropped,
                // and hideLoading is not called either.
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().getClockRecordListSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OClockRecordBean> call, Throwable throwable) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
