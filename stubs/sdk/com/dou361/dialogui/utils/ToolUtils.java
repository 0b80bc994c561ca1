package com.dou361.dialogui.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for DialogUI's ToolUtils: resolves a colour resource.
 */
public class ToolUtils {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
