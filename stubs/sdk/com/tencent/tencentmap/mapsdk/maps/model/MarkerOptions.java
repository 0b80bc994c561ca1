package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map's marker options: position and icon.
 */
public class MarkerOptions {
    private final LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
