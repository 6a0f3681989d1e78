/*
 * Defines resume editing: the presenter loads works and resume data, either for a given jobwantId
 * or without one. It saves a change of resume type through editResumeType, and the view then
 * receives editSuccess.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OResumeBean;
import com.quanolia.app.quanolia.owner.bean.OResumeTypeInfo;
import com.quanolia.app.quanolia.owner.bean.OWorksBean;

public class OEditResumeContract {

    public interface View extends MvpView {

        void getWorksSuccess(OWorksBean bean);

        void getResumeSuccess(OResumeBean bean);

        void editSuccess();
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getWorks(long jobwantId);

        void getResume(long jobwantId);

        /**
         * These overloads take no jobwantId, so whose data they load is left to the
         * implementation.
         */
        void getWorks();

        void getResume();

        void editResumeType(OResumeTypeInfo body);
    }
}
