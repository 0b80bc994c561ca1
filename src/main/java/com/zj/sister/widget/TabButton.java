/*
 * Radio button with no behaviour of its own; the constructor only forwards to the base class so it
 * can be inflated from layout XML.
 */
package com.zj.sister.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部选项卡按钮：RadioGroup 中的一项，tag 为对应页面名，图标由 GlideUtil 设为复合图片。
 */
public class TabButton extends AppCompatRadioButton {

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
