/*
 * Pairs a view and a presenter for clock management: the presenter fetches a list from a query
 * info object and adds a signing for a job id and receive id pair, and the view gets either the
 * parsed list bean or the plain base reply.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.PClockManagementBean;
import com.quanolia.app.quanolia.owner.bean.PClockManagementInfo;

public class PClockManagementContract {


    public interface View extends MvpView {

        void getClockManagementListSuccess(PClockManagementBean bean);

        void addSigningSuccess(BaseBean bean);
    }

    public interface Presenter<V extends PClockManagementContract.View> extends MvpPresenter<V> {

        void getClockManagementList(PClockManagementInfo info);

        void addSigning(long jobId,long receiveId);

    }

}
