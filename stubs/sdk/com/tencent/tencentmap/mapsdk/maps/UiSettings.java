package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map's UI settings: nothing is drawn, so the settings change nothing.
 */
public class UiSettings {

    public void setScaleViewEnabled(boolean enabled) {
    }

    /** position (an anchor code), then the top, bottom, left and right margins. */
    public void setLogoPositionWithMargin(int position, int top, int bottom, int left, int right) {
    }
}
