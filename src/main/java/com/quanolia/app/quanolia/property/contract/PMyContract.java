/*
 * Declares the presenter and view pair for the personal center: the presenter requests user info
 * with no arguments, and the view receives it as a LoginBean.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.activity.bean.LoginBean;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;

/**
 * 物业 个人中心
 */
public class PMyContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /** 获得用户信息 */
        void getUserInfo();
    }

    public interface View extends MvpView {

        void getUserInfoSuccess(LoginBean bean);
    }
}
