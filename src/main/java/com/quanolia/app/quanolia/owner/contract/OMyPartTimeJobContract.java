/*
 * Lists part-time jobs for an OMyPartTimeJobInfo page request, and offers delete, cancel and
 * applyJS actions, each keyed by a long recruitId.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobBean;
import com.quanolia.app.quanolia.owner.bean.OMyPartTimeJobInfo;

public class OMyPartTimeJobContract {

    public interface View extends MvpView {

        void getMyPartTimeJobListSuccess(OMyPartTimeJobBean body);
        /**
         * Carries no data, so after an action the presenter can only ask the view to reload and
         * cannot pass a result.
         */
        void reFresh();
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getMyPartTimeJobList(OMyPartTimeJobInfo body);

        void deleteJobWant(long recruitId);

        void cancelJobWant(long recruitId);

        void applyJS(long recruitId);
    }
}
