package com.tencent.tencentmap.mapsdk.maps;

/**
 * Stand-in for the Tencent map's UI settings: keeps what is set, as nothing is drawn.
 */
public class UiSettings {
    private boolean scaleViewEnabled = true;
    private final int[] logoPosition = new int[5];

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
    }

    /** position (an anchor code), then the top, bottom, left and right margins. */
    public void setLogoPositionWithMargin(int position, int top, int bottom, int left, int right) {
        logoPosition[0] = position;
        logoPosition[1] = top;
        logoPosition[2] = bottom;
        logoPosition[3] = left;
        logoPosition[4] = right;
    }
}
