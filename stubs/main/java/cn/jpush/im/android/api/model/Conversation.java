/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): a single chat.
 * The service's conversations and messages are kept in memory in this process, per user.
 */
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.api.BasicCallback;

/**
 * The chat of one user (the owner) with another (the target): its messages, oldest first, and
 * how many of them the owner has not read.
 */
public class Conversation {

    private static final Map<String, List<Conversation>> BY_OWNER = new HashMap<>();

    private final UserInfo owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;
    private long lastMsgDate = System.currentTimeMillis();

    private Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /**
     * The logged-in user's chat with this user, created if new; null when nobody is logged in or
     * the user is not registered.
     */
    public static Conversation createSingleConversation(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        UserInfo target = UserInfo.registered(userName);
        if (me == null || target == null) {
            return null;
        }
        return of(me, target);
    }

    /**
     * Stand-in for the service's store: the owner's conversations, latest activity first.
     */
    public static List<Conversation> listOf(UserInfo owner) {
        List<Conversation> list = new ArrayList<>();
        if (BY_OWNER.containsKey(owner.getUserName())) {
            list.addAll(BY_OWNER.get(owner.getUserName()));
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.lastMsgDate, a.lastMsgDate);
            }
        });
        return list;
    }

    /**
     * Stand-in for the service sending a message (JMessageClient.sendMessage): on the main looper
     * the message reaches the receiver's chat as unread and the sender's callback gets 0, or 871300
     * when its sender is not the logged-in user.
     */
    public static void deliver(final Message message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean sent = message.getFromUser() == JMessageClient.getMyInfo();
                if (sent && !message.getTargetID().equals(message.getFromUser().getUserName())) {
                    Conversation received = of(UserInfo.registered(message.getTargetID()), message.getFromUser());
                    received.add(message);
                    received.unReadMsgCnt++;
                }
                BasicCallback callback = message.onSendCompleteCallback;
                if (callback != null) {
                    callback.gotResult(sent ? 0 : 871300, sent ? "Success" : "user not logged in");
                }
            }
        });
    }

    private static Conversation of(UserInfo owner, UserInfo target) {
        List<Conversation> list = BY_OWNER.get(owner.getUserName());
        if (list == null) {
            list = new ArrayList<>();
            BY_OWNER.put(owner.getUserName(), list);
        }
        for (Conversation conversation : list) {
            if (conversation.target == target) {
                return conversation;
            }
        }
        Conversation conversation = new Conversation(owner, target);
        list.add(conversation);
        return conversation;
    }

    /**
     * A new text message from the owner to the target, added to this chat; send it with
     * JMessageClient.sendMessage.
     */
    public Message createSendTextMessage(String text) {
        Message message = new Message(owner, target.getUserName(), new TextContent(text));
        add(message);
        return message;
    }

    /**
     * A new image message from the owner to the target, added to this chat; the file must exist.
     */
    public Message createSendImageMessage(File image) throws FileNotFoundException {
        Message message = new Message(owner, target.getUserName(), new ImageContent(image));
        add(message);
        return message;
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * The target's nickname, or its user name when it has none.
     */
    public String getTitle() {
        String nickname = target.getNickname();
        return nickname == null || nickname.isEmpty() ? target.getUserName() : nickname;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    private void add(Message message) {
        messages.add(message);
        lastMsgDate = message.getCreateTime();
    }
}
