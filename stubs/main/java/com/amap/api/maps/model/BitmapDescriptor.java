/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): an icon for markers.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * An icon given either as a bitmap or as a drawable resource id.
 */
public class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getResourceId() {
        return resourceId;
    }
}
