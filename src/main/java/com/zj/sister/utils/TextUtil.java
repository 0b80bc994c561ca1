package com.zj.sister.utils;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

/**
 * 文本显示工具
 */
public class TextUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * null 显示为空
     */
    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /**
     * 为空时隐藏，否则显示文本
     */
    public static void setTextGone(TextView view, String text) {
        if (StringUtil.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setHtml(TextView view, Spanned html) {
        view.setText(html);
    }

    public static void setHtml(TextView view, String html) {
        setHtml(view, Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
    }
}
