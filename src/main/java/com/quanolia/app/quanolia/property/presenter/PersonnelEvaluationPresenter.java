/*
 * Loads the personnel evaluation list for one id through the shared Retrofit ApiService and hands
 * the result to the attached view. The request shows loading, enqueues asynchronously, and on
 * reply rechecks the view and hides loading before dispatching: code 1 goes to
 * getPersonnelEvaluationSuccess, another code to a ResCodeUtils toast, an unsuccessful or empty
 * HTTP reply to request_was_aborted, and a transport failure to networkError.
 */
package com.quanolia.app.quanolia.property.presenter;

import com.quanolia.app.quanolia.R;
import com.quanolia.app.quanolia.common.base.BasePresenter;
import com.quanolia.app.quanolia.common.utils.AndroidUtils;
import com.quanolia.app.quanolia.common.utils.ResCodeUtils;
import com.quanolia.app.quanolia.http.ApiManager;
import com.quanolia.app.quanolia.http.ApiService;
import com.quanolia.app.quanolia.property.bean.PersonnelEvaluationBean;
import com.quanolia.app.quanolia.property.contract.PersonnelEvaluationContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonnelEvaluationPresenter<V extends PersonnelEvaluationContract.View>
    extends BasePresenter<V>
    implements PersonnelEvaluationContract.Presenter<V> {

    @Override
    public void getPersonnelEvaluationList(long id) {
        // A failed view check here means the id is never sent.
        if (!AndroidUtils.checkNotNull(getMvpView()))
            return;
        getMvpView().showLoading();
        ApiManager.getInstance().createApi(ApiService.class)
                .getPersonnelEvaluationList(id)
                .enqueue(new Callback<PersonnelEvaluationBean>() {
                    @Override
                    public void onResponse(Call<PersonnelEvaluationBean> call, Response<PersonnelEvaluationBean> response) {
                        // Rechecked because this runs later, after enqueue has returned; the reply
                        // is discarded if the check fails.
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        // response.body() is read up to three more times below; this non-null
                        // check is what keeps those reads from returning null.
                        if (response.isSuccessful() && AndroidUtils.checkNotNull(response.body())) {
                            if (response.body().getCode() == 1) {
                                getMvpView().getPersonnelEvaluationSuccess(response.body());
                            } else
                                getMvpView().showToast(ResCodeUtils.getInstance().getErrorMsg(response.body().getCode(), response.body().getMsg()));
                        } else
                            getMvpView().showToast(R.string.request_was_aborted);
                    }

                    @Override
                    public void onFailure(Call<PersonnelEvaluationBean> call, Throwable t) {
                        if (!AndroidUtils.checkNotNull(getMvpView()))
                            return;
                        getMvpView().hideLoading();
                        getMvpView().networkError();
                    }
                });
    }

}
