/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): look of the my-location dot.
 */
package com.amap.api.maps.model;

/**
 * Style of the my-location dot. Nothing is drawn here, so only myLocationType is kept: it tells
 * whether fixes move the camera (1 once, 2-4 on every fix, others never).
 */
public class MyLocationStyle {

    private int myLocationType = 4;

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        return this;
    }

    public MyLocationStyle myLocationType(int myLocationType) {
        this.myLocationType = myLocationType;
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean showMyLocation) {
        return this;
    }

    public MyLocationStyle strokeColor(int strokeColor) {
        return this;
    }

    public MyLocationStyle strokeWidth(float strokeWidth) {
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
