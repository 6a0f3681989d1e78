/*
 * Stores a static reference to itself and starts the preference store, the router, the chat and
 * push clients and the adapter helper in onCreate. The push helpers pass this Application as the
 * context, and getInstance() returns null until onCreate has run.
 */
package com.quanolia.app.quanolia;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quanolia.app.quanolia.common.CommonApplication;
import com.quanolia.app.quanolia.common.utils.PreferenceUtils;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * The Application: sets up the preferences, the router, chat and push before the first screen.
 */
public class App extends CommonApplication {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any library starts, so code reached from their setup can already call
        // App.getInstance(), as AndroidUtils.getDeviceUniqueID does.
        instance = this;
        PreferenceUtils.init(this);
        ARouter.init(this);
        JMessageClient.init(this);
        JPushInterface.init(this);
        BGABaseAdapterUtil.init(this);
    }

    public void resumeJPush() {
        JPushInterface.resumePush(this);
    }

    public void stopJPush() {
        JPushInterface.stopPush(this);
    }

    public void setAlias(String alias) {
        // The int argument is the request sequence number, and every call here passes 0.
        JPushInterface.setAlias(this, 0, alias);
    }
}
