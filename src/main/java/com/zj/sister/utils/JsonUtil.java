/*
 * Small JSON helpers: a put that ignores JSONException, a converter from a flat JSONObject to a
 * URL-encoded query string, and a check on whether a request exception carries a positive
 * OkHttpException code.
 */
package com.zj.sister.utils;

import com.zj.sister.network.OkHttpException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static void put(JSONObject jsonObject, String key, String val) {
        try {
            jsonObject.put(key, val);
        } catch (JSONException ignored) {
        }
    }

    public static String convertJSONToUrlParams(JSONObject jsonObject) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers and nested objects into text, so {"a":"x y","n":1} becomes
            // "a=x+y&n=1", in key iteration order.
            String value = jsonObject.optString(key);
            value = URLEncoder.encode(value, "UTF-8");
            sb.append(key).append("=").append(value).append("&");
        }
        String urlStr = sb.toString();
        // Drops the trailing "&", and an empty object yields "".
        return urlStr.isEmpty() ? urlStr : urlStr.substring(0, urlStr.length() - 1);
    }

    public static boolean isLoginIllegal(Exception e) {
        // True only for an OkHttpException that is not an IOException and carries a code above 0.
        return !(e instanceof IOException) && (e instanceof OkHttpException && ((OkHttpException) e).getCode() > 0);
    }
}
