/*
 * Fetches the collection list with no arguments and returns it as an OJobTypeBean, the same type
 * used for job lists.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OJobTypeBean;

public class OMyCollectionContract {

    public interface View extends MvpView {
        void setCollectionListSuccess(OJobTypeBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {
        void getCollectionList();
    }
}
