/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): the map view.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * An empty FrameLayout holding an in-memory AMap; the camera survives onSaveInstanceState/onCreate.
 */
public class MapView extends FrameLayout {

    private static final String CAMERA_KEY = "amap_camera";

    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (camera != null) {
            getMap().camera = new CameraPosition(new LatLng(camera[0], camera[1]),
                    (float) camera[2], (float) camera[3], (float) camera[4]);
        }
    }

    /**
     * Empty here, since nothing is drawn; the SDK's MapView resumes its map rendering in onResume
     * and pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = getMap().getCameraPosition();
        outState.putDoubleArray(CAMERA_KEY, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }
}
