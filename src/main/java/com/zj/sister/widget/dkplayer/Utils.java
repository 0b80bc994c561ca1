/*
 * Detaches a view from its parent, leaving it as is when the parent is null or not a ViewGroup.
 */
package com.zj.sister.widget.dkplayer;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 播放器视图工具
 */
public class Utils {

    /**
     * 将View从父控件中移除，没有父控件时什么也不做
     */
    public static void removeViewFormParent(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
