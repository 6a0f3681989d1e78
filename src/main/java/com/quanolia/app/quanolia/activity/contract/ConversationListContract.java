/*
 * Pairs a presenter that asks for the system message count of a given type with a view callback
 * that receives the result as a MessageBean.
 */
package com.quanolia.app.quanolia.activity.contract;

import com.quanolia.app.quanolia.activity.bean.MessageBean;
import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;

/**
 * Declared as a class rather than an interface, so its nested interfaces carry explicit public
 * modifiers.
 */
public class ConversationListContract {


    public interface Presenter<V extends View> extends MvpPresenter<V> {

        void getSystemMessageCount(String systemmessageType);

    }


    public interface View extends MvpView {

        void getSystemMessageSuccess(MessageBean messageBean);

    }

}
