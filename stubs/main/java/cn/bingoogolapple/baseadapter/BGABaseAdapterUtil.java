// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): only the members the app calls.
package cn.bingoogolapple.baseadapter;

import android.content.Context;

/**
 * Resource helper on the application context, which the application hands over with {@link #init}.
 */
public class BGABaseAdapterUtil {

    private static Context sApp;

    /**
     * Keeps the application context; call it from Application.onCreate.
     */
    public static void init(Context context) {
        sApp = context.getApplicationContext();
    }

    public static Context getApp() {
        return sApp;
    }

    public static int getColor(int resId) {
        return sApp.getResources().getColor(resId);
    }
}
