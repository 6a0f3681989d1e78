/*
 * Lets a presenter fetch one page of clock records for a jobwantId and pass the resulting
 * OClockRecordBean to the view.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OClockRecordBean;

public class OClockRecordContract {

    public interface View extends MvpView {

        void getClockRecordListSuccess(OClockRecordBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         * pageNumber and pageSize are plain ints, passed through for paging.
         */
        void getClockRecordList(int jobwantId, int pageNumber, int pageSize);
    }
}
