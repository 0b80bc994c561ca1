package com.zj.sister.network;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON 转实体：JSON 的键对应字段名（如 BannerBean 的 img_src）
 */
public class ResponseEntityToModule {
    private static final Gson GSON = new Gson();

    /**
     * A null array gives an empty list. Strings, Integers and JSONObjects (or a null class) are
     * read as they are; other classes are built from each object.
     */
    public static <T> ArrayList<T> optList(JSONArray array, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            Object item;
            if (clazz == null || clazz == Object.class) item = array.opt(i);
            else if (clazz == String.class) item = array.optString(i);
            else if (clazz == Integer.class) item = array.optInt(i);
            else if (clazz == JSONObject.class) item = array.optJSONObject(i);
            else item = parseJsonObjectToModule(array.optJSONObject(i), clazz);
            list.add((T) item);
        }
        return list;
    }

    public static ArrayList<JSONObject> optList(JSONArray array) {
        return optList(array, JSONObject.class);
    }

    /**
     * null gives null.
     */
    public static <T> T parseJsonObjectToModule(JSONObject json, Class<T> clazz) {
        if (json == null) return null;
        return GSON.fromJson(json.toString(), clazz);
    }
}
