/*
 * Stand-in for JCore, the JPush core SDK (native code + usage reporting to JPush servers; can't run here).
 */
package cn.jiguang.api;

import android.content.Context;

/**
 * Page-visit reporting for JPush statistics; there is no statistics server here, so nothing is sent.
 */
public class JCoreInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
