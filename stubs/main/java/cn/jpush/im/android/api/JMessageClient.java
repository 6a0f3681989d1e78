/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here). The service is
 * kept in memory in this process: users register on their first login, conversations and
 * messages live in cn.jpush.im.android.api.model. Callbacks come on the main looper.
 */
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Login, the logged-in user's info, user lookup, conversations and sending messages.
 */
public class JMessageClient {

    private static final Map<String, String> PASSWORDS = new HashMap<>();
    private static String appKey = "";
    private static UserInfo myInfo;

    /**
     * Takes the app key from the manifest meta-data JPUSH_APPKEY (empty when there is none).
     */
    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("JPUSH_APPKEY") != null) {
                appKey = info.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            appKey = "";
        }
    }

    /**
     * Answers 0 and logs the user in (registering it on first sight) for a non-empty user name and
     * password; 801003 when either is empty, 801004 when the password differs from the registered one.
     */
    public static void login(final String userName, final String password, final BasicCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                    callback.gotResult(801003, "user not exist");
                    return;
                }
                String known = PASSWORDS.get(userName);
                if (known != null && !known.equals(password)) {
                    callback.gotResult(801004, "invalid password");
                    return;
                }
                PASSWORDS.put(userName, password);
                myInfo = UserInfo.register(userName, appKey);
                callback.gotResult(0, "Success");
            }
        });
    }

    public static void logout() {
        myInfo = null;
    }

    /**
     * The logged-in user, or null.
     */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void updateMyInfo(final UserInfo.Field field, final UserInfo info, final BasicCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (myInfo == null) {
                    callback.gotResult(871300, "user not logged in");
                    return;
                }
                if (field == UserInfo.Field.nickname) {
                    myInfo.setNickname(info.getNickname());
                }
                callback.gotResult(0, "Success");
            }
        });
    }

    public static void updateUserAvatar(final File avatar, final BasicCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (myInfo == null) {
                    callback.gotResult(871300, "user not logged in");
                    return;
                }
                myInfo.setAvatarFile(avatar);
                callback.gotResult(0, "Success");
            }
        });
    }

    /**
     * Answers 0 with the registered user; 898002 when no such user, 871300 when not logged in.
     */
    public static void getUserInfo(final String userName, final GetUserInfoCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                UserInfo user = UserInfo.registered(userName);
                if (myInfo == null) {
                    callback.gotResult(871300, "user not logged in", null);
                } else if (user == null) {
                    callback.gotResult(898002, "user not exist", null);
                } else {
                    callback.gotResult(0, "Success", user);
                }
            }
        });
    }

    /**
     * The logged-in user's chat with this user, or null if there is none yet.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        for (Conversation conversation : getConversationList()) {
            if (conversation.getTargetId().equals(userName)) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * The logged-in user's conversations, latest activity first (empty when not logged in).
     */
    public static List<Conversation> getConversationList() {
        return myInfo == null ? new ArrayList<Conversation>() : Conversation.listOf(myInfo);
    }

    /**
     * Sends a message made by Conversation.createSendTextMessage or createSendImageMessage; its
     * send-complete callback gets the answer.
     */
    public static void sendMessage(Message message) {
        Conversation.deliver(message);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
