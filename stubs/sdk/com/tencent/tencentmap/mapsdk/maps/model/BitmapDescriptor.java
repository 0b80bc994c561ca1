package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Stand-in for the Tencent map's marker image; as nothing is drawn, it keeps no bitmap.
 */
public class BitmapDescriptor {
}
