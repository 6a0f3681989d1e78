/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): the map controller.
 */
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A map kept in memory: markers, camera and my-location. Camera changes are reported to the
 * camera listener on the main looper; my-location fixes come from the LocationSource once
 * my-location is enabled, and move the camera as the my-location type says.
 */
public class AMap {

    /**
     * Called when the camera moves and when it has settled.
     */
    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /**
     * Called when a marker is tapped.
     */
    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    /**
     * Called when a marker's info window is tapped.
     */
    public interface OnInfoWindowClickListener {

        void onInfoWindowClick(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private LocationSource activeSource;
    private boolean myLocationEnabled;
    private int myLocationType = 4;
    private Location myLocation;
    private boolean located;
    private boolean destroyed;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (destroyed || location == null) {
                return;
            }
            myLocation = location;
            boolean center = myLocationType == 1 ? !located : myLocationType >= 2 && myLocationType <= 4;
            located = true;
            if (center) {
                moveCamera(new CameraUpdate(new LatLng(location.getLatitude(), location.getLongitude()), null, null, null));
            }
        }
    };

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
        updateMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateMyLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationType = style.getMyLocationType();
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Nothing is drawn, so no tap ever reaches a marker.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    /**
     * Nothing is drawn, so no tap ever reaches an info window.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        myLocationEnabled = false;
        updateMyLocation();
    }

    private void changeCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        final CameraPosition position = camera;
        final OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null && !destroyed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChange(position);
                    listener.onCameraChangeFinish(position);
                }
            });
        }
    }

    private void updateMyLocation() {
        LocationSource wanted = myLocationEnabled && !destroyed ? locationSource : null;
        if (wanted == activeSource) {
            return;
        }
        if (activeSource != null) {
            activeSource.deactivate();
        }
        activeSource = wanted;
        located = false;
        if (wanted != null) {
            wanted.activate(myLocationListener);
        }
    }
}
