/*
 * Stand-in for the JPush push SDK (push service with a remote server; can't be had here).
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push on/off state of this device. No push server exists here, so no pushes ever arrive and the
 * alias is not bound anywhere.
 */
public class JPushInterface {

    private static boolean pushStopped;

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    /**
     * Binds the alias to this device on the push server (sequence tags the request).
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
