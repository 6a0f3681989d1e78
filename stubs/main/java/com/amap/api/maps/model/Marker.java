/*
 * Stand-in for the AMap 3D map SDK (native rendering; can't run here): a marker on the map.
 */
package com.amap.api.maps.model;

/**
 * A marker added by AMap.addMarker; keeps its options, position, title and info-window state.
 */
public class Marker {

    private final MarkerOptions options;
    private LatLng position;
    private String title;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
