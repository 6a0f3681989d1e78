/*
 * Stand-in for the JMessage IM SDK (remote messaging service; can't be had here): result callback.
 */
package cn.jpush.im.api;

/**
 * Gets the answer of an IM call on the main thread; responseCode 0 is success.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
