/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): a camera change.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A change to apply to the camera; null parts leave the current value.
 */
public class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final Float tilt;
    final Float bearing;

    CameraUpdate(LatLng target, Float zoom, Float tilt, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? zoom : current.zoom,
                tilt != null ? tilt : current.tilt,
                bearing != null ? bearing : current.bearing);
    }
}
