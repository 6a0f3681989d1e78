/*
 * Supports signing up for a job: getSingUpData loads an OSignUpBean by id, getResumePerfection
 * returns a BaseBean, and addJobWant sends the id with a jobTime string and an int type.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.owner.bean.OSignUpBean;

public class OSignUpContract {

    public interface View extends MvpView {

        void getSingUpSuccess(OSignUpBean body);

        /**
         * Carries no data, so only the fact of success reaches the view.
         */
        void addJobWantSuccess();

        void getResumePerfectionSuccess(BaseBean bean);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getSingUpData(long id);

        void addJobWant(long id, String jobTime, int type);

        void getResumePerfection();
    }
}
