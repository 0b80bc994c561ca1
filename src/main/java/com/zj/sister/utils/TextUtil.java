/*
 * Helpers that put plain or HTML text into TextViews, hide views whose text is empty, and check
 * mainland mobile numbers.
 */
package com.zj.sister.utils;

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
        // matches requires the whole string to fit, so a number with surrounding spaces fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * null 显示为空（TextView 本身把 null 当作 ""）
     */
    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * 为空时隐藏，否则显示文本
     */
    public static void setTextGone(TextView view, String text) {
        if (StringUtil.isEmpty(text)) {
            // GONE also frees the view's space, so neighbouring views close up.
            view.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE each time, so a view hidden earlier reappears when
            // it is reused with text.
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setHtml(TextView view, Spanned html) {
        view.setText(html);
    }

    public static void setHtml(TextView view, String html) {
        setHtml(view, ToolsUtils.fromHtml(html == null ? "" : html));
    }
}
