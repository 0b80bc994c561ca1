package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for a marker on the Tencent map, made from its options.
 */
public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
