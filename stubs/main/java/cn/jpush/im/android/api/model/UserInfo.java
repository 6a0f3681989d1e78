/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): an IM user.
 * The service's user table is kept in memory in this process (see register/registered).
 */
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A registered IM user: user name, app key, nickname and avatar.
 */
public class UserInfo {

    /**
     * Fields that JMessageClient.updateMyInfo can change.
     */
    public enum Field {
        nickname
    }

    private static final Map<String, UserInfo> REGISTERED = new HashMap<>();

    private final String userName;
    private final String appKey;
    private String nickname = "";
    private File avatarFile;

    private UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    /**
     * Stand-in for the service's user table: the user with this name, registering it on first sight.
     */
    public static UserInfo register(String userName, String appKey) {
        UserInfo user = REGISTERED.get(userName);
        if (user == null) {
            user = new UserInfo(userName, appKey);
            REGISTERED.put(userName, user);
        }
        return user;
    }

    /**
     * Stand-in for the service's user table: the user with this name, or null if never registered.
     */
    public static UserInfo registered(String userName) {
        return REGISTERED.get(userName);
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Note names for friends cannot be set here, so there is never one.
     */
    public String getNotename() {
        return "";
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    /**
     * Stand-in for the service's user table: set by JMessageClient.updateUserAvatar.
     */
    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
