// Stand-in for Google Maps' Marker (not served): a marker on a GoogleMap, with its info window state.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * Made by GoogleMap.addMarker. At most one marker of a map has its info window shown.
 */
public final class Marker {
    private final String mId;
    private final GoogleMap mMap;
    private final LatLng mPosition;
    private final String mTitle;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        mMap = map;
        mId = id;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
    }

    public String getId() {
        return mId;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public void showInfoWindow() {
        mMap.setInfoWindowMarker(this);
    }

    public boolean isInfoWindowShown() {
        return mMap.getInfoWindowMarker() == this;
    }
}
