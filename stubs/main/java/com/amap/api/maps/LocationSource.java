/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): supplier of my-location fixes.
 */
package com.amap.api.maps;

import android.location.Location;

/**
 * Activated by the map when my-location is enabled; feeds fixes to the map's listener.
 */
public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /**
     * The map's side: takes each fix.
     */
    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
