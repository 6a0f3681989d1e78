/*
 * Adds or deletes one education record: addEducation takes an OEducationalInfo body and
 * delEducation takes a long id.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OEducationalInfo;

public class OEducationalExperienceContract {

    public interface View extends MvpView {

        /**
         * The only callback here, since the view declares no result for deletion.
         */
        void addEducationSuccess();
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void addEducation(OEducationalInfo body);

        void delEducation(long id);
    }
}
