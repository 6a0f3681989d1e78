package com.quanolia.app.quanolia.common;

import android.app.Activity;
import android.app.Application;

import com.quanolia.app.quanolia.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, and the one created last, for logout and for clearing the stack.
 */
public class CommonApplication extends Application {

    private static final List<Activity> activities = new ArrayList<>();
    private static BaseActivity currentAc;

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentAc == activity) {
            currentAc = null;
        }
    }

    public static void setCurrentAc(BaseActivity activity) {
        currentAc = activity;
    }

    public static BaseActivity getCurrentAc() {
        return currentAc;
    }

    /**
     * Finishes every registered activity except the current one.
     */
    public static void clearOtherActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != currentAc && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
