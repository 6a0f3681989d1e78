/*
 * Stand-in for the AMap location SDK (device positioning + remote service; can't run here):
 * receiver of location fixes.
 */
package com.amap.api.location;

/**
 * Gets each fix of an AMapLocationClient on the main thread.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
