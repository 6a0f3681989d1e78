/*
 * Loads a filtered job list from OJobTypeInfo and fetches job type data by an int, and each result
 * reaches the view through its own callback.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;
import com.quanolia.app.quanolia.owner.bean.OJobTypeInfo;
import com.quanolia.app.quanolia.property.bean.JobTypeBean;

public class OPartTimeJobContract {

    public interface View extends MvpView {

        void JobListSuccess(OJobTypeBean body);

        void setJobType(JobTypeBean jobType);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getJobList(OJobTypeInfo body);

        /**
         * The int parameter is named jorType, and its result comes back through setJobType as a
         * JobTypeBean.
         */
        void getJobType(int jorType);
    }
}
