package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

/**
 * Stand-in for the DouYin open SDK's configuration (the app context and the client key). The
 * DouYin app is not on this device, so nothing is sent and the configuration keeps neither.
 */
public class DouYinOpenSDKConfig {

    public static class Builder {

        public Builder context(Context context) {
            return this;
        }

        public Builder clientKey(String clientKey) {
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig();
        }
    }
}
