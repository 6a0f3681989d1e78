/*
 * Stand-in for the AMap location SDK (device positioning + remote service; can't run here):
 * one position fix as reported by AMapLocationClient.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A location fix with the place names the AMap service resolves for it.
 */
public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "";
    String city = "";
    String address = "";
    String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
