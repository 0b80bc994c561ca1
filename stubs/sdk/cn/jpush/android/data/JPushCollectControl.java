package cn.jpush.android.data;

/**
 * Stand-in for JPush's data-collection switches; only the MAC address switch is used, and as the
 * stand-in collects nothing, it switches nothing.
 */
public class JPushCollectControl {

    public static class Builder {

        public Builder mac(boolean mac) {
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl();
        }
    }
}
