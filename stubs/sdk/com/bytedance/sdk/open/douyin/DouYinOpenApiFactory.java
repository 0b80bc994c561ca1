package com.bytedance.sdk.open.douyin;

import android.app.Activity;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * Stand-in for the DouYin open SDK's factory: makes API objects. The configuration is not needed,
 * as nothing is sent to DouYin here.
 */
public class DouYinOpenApiFactory {

    public static void initConfig(DouYinOpenSDKConfig sdkConfig) {
    }

    public static DouYinOpenApi create(Activity activity) {
        return new DouYinOpenApi();
    }
}
