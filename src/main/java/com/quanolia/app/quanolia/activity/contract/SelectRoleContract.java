/*
 * Links role selection: the presenter submits a SelectRoleInfo, and the view's selectRoleSuccess
 * receives a LoginBean. Choosing a role therefore yields the same result type as logging in.
 */
package com.quanolia.app.quanolia.activity.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.activity.bean.SelectRoleInfo;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;

public interface SelectRoleContract {

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void selectRole(SelectRoleInfo info);

    }

    interface View extends MvpView{

        void selectRoleSuccess(LoginBean bean);

    }



}
