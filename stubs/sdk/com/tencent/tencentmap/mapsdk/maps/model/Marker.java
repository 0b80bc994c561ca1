package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for a marker on the Tencent map.
 */
public class Marker {
}
