/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): screen/map conversion.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * Nothing is rendered, so every screen point maps to the camera target.
 */
public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.getCameraPosition().target;
    }
}
