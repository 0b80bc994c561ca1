package cn.jpush.android.data;

/**
 * Stand-in for JPush's data-collection switches; only the MAC address switch is used.
 */
public class JPushCollectControl {
    private final boolean mac;

    private JPushCollectControl(boolean mac) {
        this.mac = mac;
    }

    public static class Builder {
        private boolean mac = true;

        public Builder mac(boolean mac) {
            this.mac = mac;
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(mac);
        }
    }
}
