/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): user lookup callback.
 */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Gets the answer of JMessageClient.getUserInfo; the user is null unless responseCode is 0.
 */
public abstract class GetUserInfoCallback extends BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);

    @Override
    public void gotResult(int responseCode, String responseMessage) {
        gotResult(responseCode, responseMessage, null);
    }
}
