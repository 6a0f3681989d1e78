/*
 * Fetches the pages of one company by its id and reports the outcome to the attached view. It
 * follows the same show, request, hide and branch steps as the other presenters in this package. A
 * body code of 1 passes the whole bean to getCompanyPagesSuccess; any other code shows the message
 * ResCodeUtils builds from that code and the server's text.
 */
package com.quanolia.app.quanolia.owner.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.owner.bean.OCompanyPagesBean;
import com.quanolia.app.quanolia.owner.contract.OCompanyPagesContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"unchecked"})
public class OCompanyPagesPresenter<V extends OCompanyPagesContract.View> extends BasePresenter<V> implements OCompanyPagesContract.Presenter<V> {
    @Override
    public void getCompanyPages(long companyId) {
        // Returning here when the view is gone also keeps showLoading from being called on a null
        // view.
        if (!AndroidUtils.checkNotNull(getMvpView())) return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class).getCompanyPages(companyId).enqueue(new Callback<OCompanyPagesBean>() {
            @Override
            public void onResponse(Call<OCompanyPagesBean> call, Response<OCompanyPagesBean> response) {
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                // The indicator is hidden before the branch, so each of the three reply outcomes
                // below clears it.
                getMvpView().hideLoading();
                if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                    if (response.body().getCode() == 1) {
                        getMvpView().getCompanyPagesSuccess(response.body());
                    } else {
                        getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                    }
                } else {
                    // Reached both for a non-2xx status such as 404 and for a 2xx reply with a
                    // null body; in neither case is a server code read.
                    getMvpView().showToast(R.string.request_was_aborted);
                }
            }

            @Override
            public void onFailure(Call<OCompanyPagesBean> call, Throwable throwable) {
                // onFailure runs when no HTTP reply was obtained, for example when the connection
                // fails, so only the indicator is cleared and networkError is raised.
                if (!AndroidUtils.checkNotNull(getMvpView())) return;
                getMvpView().hideLoading();
                getMvpView().networkError();
            }
        });
    }
}
