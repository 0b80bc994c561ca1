/*
 * Builds a padded horizontal row in code with two text views. On the left is a 15sp dark label
 * that stretches over the free width; on the right is a 14sp HTML text. They are filled through
 * setValue and setRules.
 */
package com.zj.sister.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zj.sister.utils.ToolsUtils;

/**
 * 左右两栏的一行：左边是名称（setValue），右边是 html 状态文字（setRules）。
 */
public class FollowView extends LinearLayout {
    private final AppCompatTextView tvValue;
    private final AppCompatTextView tvRules;

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp is converted to pixels for the screen density and used on all four sides.
        int padding = ToolsUtils.dp2px(context, 15);
        setPadding(padding, padding, padding, padding);
        tvValue = new AppCompatTextView(context);
        tvValue.setTextColor(Color.parseColor("#333333"));
        tvValue.setTextSize(15);
        // Width 0 with weight 1 gives the label whatever width the right-hand text leaves, which
        // pushes that text to the end.
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvRules = new AppCompatTextView(context);
        tvRules.setTextSize(14);
        addView(tvRules, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setRules(String html) {
        // ToolsUtils.fromHtml turns the html into displayed text. This view gets no text colour in
        // code, unlike the label.
        tvRules.setText(ToolsUtils.fromHtml(html));
    }
}
