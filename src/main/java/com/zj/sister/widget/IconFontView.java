/*
 * Loads the icon typeface once into a static field, and every constructor path applies it to the
 * text.
 */
package com.zj.sister.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 字体图标文本：用 assets/iconfont.ttf 显示如 "\ue907" 的图标字符，可与普通文字混排。
 */
public class IconFontView extends AppCompatTextView {
    /**
     * All instances share it, and it is loaded through the application context so the cache holds
     * no activity.
     */
    private static Typeface iconFont;

    public IconFontView(Context context) {
        this(context, null);
    }

    public IconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (iconFont == null) {
            iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "iconfont.ttf");
        }
        setTypeface(iconFont);
    }
}
