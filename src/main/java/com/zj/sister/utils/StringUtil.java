/*
 * Static string helpers for emptiness checks, phone masking, appointment time formatting and
 * cutting at a separator.
 */
package com.zj.sister.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        // Whitespace counts as content, so "  " is not empty.
        return str == null || str.length() == 0;
    }

    /**
     * 为空时返回默认值
     */
    public static String defaultVal(String value, String def) {
        return isEmpty(value) ? def : value;
    }

    /**
     * 手机号中间四位打码：13812345678 → 138****5678；少于 7 位原样返回
     */
    public static String maskMobile(String mobile) {
        // mobile must not be null. It keeps the first three and last four characters, so "1234567"
        // becomes "123****4567".
        if (mobile.length() < 7) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * 预约时间：("20240315", "930") → "2024-03-15 09:30"；不是 yyyyMMdd / HHmm 形式的部分原样保留
     */
    public static String subStr(String date, String time) {
        if (date.length() == 8) {
            date = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
        }
        if (time.length() == 3) time = "0" + time;
        // An already formatted "09:30" has length 5 and passes through. A four-character value
        // with a colon, such as "9:30", is also left as is.
        if (time.length() == 4 && !time.contains(":")) {
            time = time.substring(0, 2) + ":" + time.substring(2);
        }
        // trim drops the joining space when time is empty, so ("20240315", "") gives "2024-03-15".
        return (date + " " + time).trim();
    }

    /**
     * 分隔符之前的部分：("/pages/a?id=1", "?") → "/pages/a"；没有分隔符时返回原串
     */
    public static String substringBefore(String str, String separator) {
        if (str == null) return null;
        int index = str.indexOf(separator);
        // Only the first occurrence counts: ("a?b?c", "?") gives "a".
        return index < 0 ? str : str.substring(0, index);
    }
}
