/*
 * Stand-in for the AMap location SDK (device positioning + remote service; can't run here).
 * The device's position is a setting read from system properties at each fix:
 * quanolia.location.city / .address / .poi / .lat / .lng (default: 黄龙体育中心, 杭州市西湖区).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Continuous location: after startLocation() a fix is posted to the main looper at once and then
 * every option interval, until stopLocation() or onDestroy().
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
            if (started) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("quanolia.location.lat", "30.2676")));
        location.setLongitude(Double.parseDouble(System.getProperty("quanolia.location.lng", "120.1373")));
        location.setTime(System.currentTimeMillis());
        location.city = System.getProperty("quanolia.location.city", "杭州市");
        location.address = System.getProperty("quanolia.location.address", "浙江省杭州市西湖区黄龙路1号");
        location.poiName = System.getProperty("quanolia.location.poi", "黄龙体育中心");
        location.errorCode = 0;
        location.errorInfo = "success";
        return location;
    }
}
