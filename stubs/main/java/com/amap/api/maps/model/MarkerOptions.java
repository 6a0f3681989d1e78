/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): how a new marker looks.
 */
package com.amap.api.maps.model;

/**
 * Options of a marker to add to the map.
 */
public class MarkerOptions {

    private BitmapDescriptor icon;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
