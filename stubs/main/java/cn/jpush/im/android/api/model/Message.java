/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): one chat message.
 */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.api.BasicCallback;

/**
 * A message from one user to another: content, sender, receiver's user name and creation time.
 */
public class Message {

    private final UserInfo fromUser;
    private final String targetID;
    private final MessageContent content;
    private final long createTime = System.currentTimeMillis();
    BasicCallback onSendCompleteCallback;

    Message(UserInfo fromUser, String targetID, MessageContent content) {
        this.fromUser = fromUser;
        this.targetID = targetID;
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getTargetID() {
        return targetID;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * The callback gets the answer of JMessageClient.sendMessage for this message.
     */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendCompleteCallback = callback;
    }
}
