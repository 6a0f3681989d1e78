/*
 * Declares the presenter and view pair for a message list. The presenter fetches messages of one
 * string type, deletes a message by type and message ID, and reads one by message ID plus a long
 * id.
 */
package com.quanolia.app.quanolia.property.contract;

import com.quanolia.app.quanolia.common.mvp.MvpPresenter;
import com.quanolia.app.quanolia.common.mvp.MvpView;
import com.quanolia.app.quanolia.http.BaseBean;
import com.quanolia.app.quanolia.property.bean.PMessageListBean;

/**
 * 消息列表
 */
public class PMessageListContract {

    public interface Presenter<V extends View> extends MvpPresenter<V> {

        /**
         *  获得某类型消息列表
         * @param type
         */
        void getMessageList(String type);

        /**
         *  删除某条信息
         */
        void deleteMessage(String type, String messageId);

        /**
         *  阅读某条信息
         */
        void readMessage(String messageId, long id);
    }

    /**
     * Delete and read both report back with a plain BaseBean.
     */
    public interface View extends MvpView {

        void getMessageListSuccess(PMessageListBean bean);

        void deleteMessageSuccess(BaseBean bean);

        void readMessageSuccess(BaseBean bean);

    }

}
