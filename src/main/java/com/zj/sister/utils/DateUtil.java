/*
 * Converts between dates, format strings and Unix timestamps in seconds, and builds relative "time
 * ago" labels. The long values passed in and out are seconds, not milliseconds: longToDate
 * multiplies by 1000 and dateToLong divides by 1000, and the string helpers chain through these
 * two. It also gives days in a month and zero padding. getImageDimensions reads image sizes off
 * the main thread and hands the result back through BaseApp.getHandler().
 */
package com.zj.sister.utils;

import android.graphics.BitmapFactory;

import com.zj.sister.base.BaseApp;
import com.zj.sister.network.Const;
import com.zj.sister.network.ObjectDataHandle;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DateUtil {
    /**
     * 现在时间
     */
    public static String getNow(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 日期转字符串
     * 格式
     * yyyy MM dd HH mm ss
     * s 秒
     * m 分
     * H 时 (24小时)
     * h 时 (12小时)
     * d 天
     * M 月
     * y,Y 年
     */
    public static String dateToString(Date date, String format) {
        // Locale.CHINA fixes locale-dependent output such as month and weekday names, while getNow
        // and stringToDate use the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 秒转字符串
     * 格式
     * yyyy MM dd HH mm ss
     * s 秒
     * m 分
     * H 时 (24小时)
     * h 时 (12小时)
     * d 天
     * M 月
     * y,Y 年
     */
    public static String longToString(long s, String format) {
        // s is in seconds; for example 60 becomes one minute after the epoch before it is
        // formatted.
        Date date = longToDate(s);
        return dateToString(date, format);
    }

    /**
     * 字符串转成日期
     *
     * @param str    日期字符串
     */
    public static Date stringToDate(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return sdf.parse(str);
        } catch (ParseException ignored) {
        }
        // A string that doesn't match the format yields the epoch date, so stringToLong returns 0
        // for it instead of throwing.
        return longToDate(0);
    }

    public static Date longToDate(long time) {
        // Expects seconds; a millisecond value passed here would land far in the future.
        return new Date(time * 1000);
    }

    public static long stringToLong(String str, String format) {
        return dateToLong(stringToDate(str, format));
    }

    public static long dateToLong(Date date) {
        // Integer division drops the milliseconds, e.g. 1500 ms gives 1.
        return date.getTime() / 1000;
    }

    public static String getDateStr(String str) {
        final long now = System.currentTimeMillis() / 1000;
        // Empty input is treated as one second ago, which gives "刚刚"; a non-numeric string makes
        // Long.parseLong throw NumberFormatException.
        final long oldTime = Long.parseLong(StringUtil.isEmpty(str) ? String.valueOf(now - 1) : str);
        long elapsed = now - oldTime;
        // Each step returns the whole count of the largest unit that fits, with a month fixed at
        // 30 days and a year at 365. For example, elapsed 7200 gives "2小时前" and 40 days (3456000
        // s) gives "1月前".
        if (elapsed < 60) {
            return "刚刚";
        }
        if (elapsed < 3600) {
            return (elapsed / 60) + "分钟前";
        }
        if (elapsed < 3600 * 24) {
            return (elapsed / 3600) + "小时前";
        }
        if (elapsed < 3600 * 24 * 30) {
            return (elapsed / (3600 * 24)) + "天前";
        }
        if (elapsed < 3600 * 24 * 365) {
            return (elapsed / (3600 * 24 * 30)) + "月前";
        }
        return (elapsed / (3600 * 24 * 365)) + "年前";
    }

    public static int calculateDaysInMonth(int year, int month) {
        String[] array_bigMonth = {"1", "3", "5", "7", "8", "10", "12"};//大月
        String[] array_smallMonth = {"4", "6", "9", "11"};//小月
        List<String> big = Arrays.asList(array_bigMonth);
        List<String> small = Arrays.asList(array_smallMonth);
        // Months are matched as decimal strings, and any month in neither list, including 2, falls
        // to the February branch.
        if (big.contains(String.valueOf(month))) {
            return 31;
        } else if (small.contains(String.valueOf(month))) {
            return 30;
        } else {
            //二月特殊情况，正常每4年一闰，百年不闰，四百年再闰；年份未知时按29天
            if (year <= 0 || ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
                // For example 2000 and 2024 reach here, while 1900 fails both rules and returns
                // 28.
                return 29;
            }
            return 28;
        }
    }

    public static String fillZero(int number) {
        // Pads one-digit values, e.g. 7 becomes "07" and 12 stays "12".
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * The callback always runs on BaseApp's handler after the work, even when a fetch or decode
     * fails, so callers should check outWidth and outHeight before using them. For a List, every
     * item is fetched and the size kept is the one with the largest height-to-width ratio. Any
     * other object is turned into one address with toString().
     */
    public static void getImageDimensions(Object objUrl, ObjectDataHandle<BitmapFactory.Options> callback) {
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(() -> {
            // newOptions.outWidth 为原图宽度
            // newOptions.outHeight  为原图高度
            final BitmapFactory.Options newOptions = new BitmapFactory.Options();
            newOptions.inJustDecodeBounds = true; //设置该值为true后，解析图片时返回值会设置为空，但是Options对象中的带下会被赋值
            try {
                if (objUrl instanceof List) {
                    for (Object s : (List<Object>) objUrl) {
                        BitmapFactory.Options tempOptions = new BitmapFactory.Options();
                        HttpURLConnection conn = (HttpURLConnection) new URL(Const.getUrl(s.toString())).openConnection();
                        try (InputStream in = conn.getInputStream()) {
                            BitmapFactory.decodeStream(in, null, tempOptions);
                        } finally {
                            conn.disconnect();
                        }
                        // Images that failed to decode leave non-positive sizes and are skipped.
                        if (tempOptions.outWidth > 0 && tempOptions.outHeight > 0) {
                            // Cross-multiplying compares height/width ratios without division. The
                            // zero start lets the first valid image win, and a later image
                            // replaces it only if it is at least as tall for its width. E.g. with
                            // 100x200 (w x h) kept and 200x100 new, 40000 <= 10000 is false, so
                            // 100x200 stays.
                            if (newOptions.outHeight * tempOptions.outWidth <= newOptions.outWidth * tempOptions.outHeight) {
                                newOptions.outWidth = tempOptions.outWidth;
                                newOptions.outHeight = tempOptions.outHeight;
                            }
                        }
                    }
                } else {
                    HttpURLConnection conn = (HttpURLConnection) new URL(Const.getUrl(objUrl.toString())).openConnection();
                    try (InputStream in = conn.getInputStream()) {
                        BitmapFactory.decodeStream(in, null, newOptions);
                    } finally {
                        conn.disconnect();
                    }
                }
            } catch (Exception e) {
                // An exception ends the loop early, but any size already kept is still delivered.
                e.printStackTrace();
            }
            BaseApp.getHandler().post(() -> callback.onSuccess(newOptions));
        });
    }
}
