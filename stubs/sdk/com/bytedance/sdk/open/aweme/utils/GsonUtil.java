package com.bytedance.sdk.open.aweme.utils;

import com.google.gson.Gson;

/**
 * Stand-in for the DouYin open SDK's GsonUtil: hands on to Gson.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
