/*
 * Pairs a view and a presenter for work history: the presenter adds an entry from a filled info
 * object or deletes one by its numeric id, and the view has a success callback only for adding.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OWorkExperienceInfo;

/**
 * 描述：兼职个人工作经历
 */
public class OWorkExperienceContract {

    public interface View extends MvpView {

        void addWorkHisSuccess();

    }

    public interface Presenter<V extends OWorkExperienceContract.View> extends MvpPresenter<V> {

        void delWorkHis(long id);
        void addWorkHis(OWorkExperienceInfo info);

    }

}
