package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map's privacy switch: keeps whether the user agreed.
 */
public class TencentMapInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
