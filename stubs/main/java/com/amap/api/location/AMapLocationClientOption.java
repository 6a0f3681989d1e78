/*
 * Stand-in for the AMap location SDK (device positioning + remote service; can't run here):
 * options of a location client.
 */
package com.amap.api.location;

/**
 * Location mode and the interval between fixes (2000 ms unless set).
 */
public class AMapLocationClientOption {

    /**
     * How the device finds its position.
     */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
