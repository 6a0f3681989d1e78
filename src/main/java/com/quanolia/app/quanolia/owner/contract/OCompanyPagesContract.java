/*
 * Fetches one company's page data by a long id and delivers it to the view as an OCompanyPagesBean
 * through a single success callback.
 */
package com.quanolia.app.quanolia.owner.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.owner.bean.OCompanyPagesBean;

public class OCompanyPagesContract {

    public interface View extends MvpView {

        void getCompanyPagesSuccess(OCompanyPagesBean body);
    }

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getCompanyPages(long id);
    }
}
