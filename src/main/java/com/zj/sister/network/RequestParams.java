/*
 * Collects text and file parameters that CommonRequest and WorkRequest later turn into form or
 * multipart bodies.
 */
package com.zj.sister.network;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：文本参数（数字按十进制字符串保存）和文件参数，键相同则覆盖
 */
public class RequestParams {
    /**
     * LinkedHashMap keeps insertion order, so fields go out in the order they were put.
     * Overwriting a key keeps its first position.
     */
    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    /**
     * A null value removes the key, so it never reaches the body.
     */
    public void put(String key, String value) {
        if (value == null) urlParams.remove(key);
        else urlParams.put(key, value);
    }

    public void put(String key, int value) {
        // Stored as decimal text, e.g. put("page", 2) stores "2".
        urlParams.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        urlParams.put(key, String.valueOf(value));
    }

    public String get(String key) {
        return urlParams.get(key);
    }

    /**
     * 添加文件参数（multipart 请求时上传）
     */
    public void add(String key, File file) {
        fileParams.put(key, file);
    }

    /**
     * Returns the live map, not a copy; it is package-private for the body builders.
     */
    Map<String, String> getUrlParams() {
        return urlParams;
    }

    Map<String, File> getFileParams() {
        return fileParams;
    }
}
