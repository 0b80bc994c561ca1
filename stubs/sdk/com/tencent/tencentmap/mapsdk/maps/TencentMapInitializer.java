package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map's privacy switch: the stand-in collects nothing, so the switch
 * changes nothing.
 */
public class TencentMapInitializer {

    public static void setAgreePrivacy(boolean agree) {
    }
}
