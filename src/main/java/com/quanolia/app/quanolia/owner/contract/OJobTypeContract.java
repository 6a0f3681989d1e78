/*
 * Loads a job list from an OJobTypeInfo filter and also requests new version data, giving the view
 * an OJobTypeBean and a SyncNewVersion.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeInfo;
import com.quanolia.app.quanolia.property.bean.SyncNewVersion;

public class OJobTypeContract {

    public interface View extends MvpView {

        void JobListSuccess(OJobTypeBean body);

        void getNewVersionSuccess(SyncNewVersion newVersionBean);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getJobList(OJobTypeInfo body);
        /**
         * Takes no arguments and does not depend on the job list request.
         */
        void getNewVersion();
    }
}
