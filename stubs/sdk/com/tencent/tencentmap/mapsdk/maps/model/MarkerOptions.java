package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map's marker options (position and icon); as nothing is drawn, it
 * keeps neither.
 */
public class MarkerOptions {

    public MarkerOptions(LatLng position) {
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
