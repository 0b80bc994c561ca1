/*
 * Replaces its background with a rounded GradientDrawable whose fill, border and corner radius
 * come from the original background, the text color and the view height.
 */
package com.zj.sister.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.zj.sister.utils.ToolsUtils;

/**
 * 圆角边框文本：两端半圆，1dp 边框（默认取文字颜色），布局里的纯色背景作为填充色（其他背景被替换）。
 */
public class RadiusTextView extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();
    private final int borderWidth;

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = ToolsUtils.dp2px(context, 1);
        // Read before setBackground replaces it; only a plain color survives as fill, and any
        // other drawable is dropped, leaving the inside unfilled.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            shape.setColor(((ColorDrawable) background).getColor());
        }
        // The border takes the text color at construction; later text color changes do not carry
        // over unless setBorderColor is called.
        shape.setStroke(borderWidth, getCurrentTextColor());
        setBackground(shape);
    }

    public void setBorderColor(@ColorInt int color) {
        shape.setStroke(borderWidth, color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height makes both ends semicircles, e.g. a 40px height gives a 20px radius; it
        // is recomputed on every size change.
        shape.setCornerRadius(h / 2f);
    }
}
