/*
 * Dialog styled with DialogTheme whose content is the view passed to the constructor.
 */
package com.zj.sister.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zj.sister.R;

/**
 * 居中弹窗：以给定的 view 为内容，透明窗口背景（DialogTheme）。
 */
public class DialogView extends Dialog {

    public DialogView(Context context, View view) {
        super(context, R.style.DialogTheme);
        setContentView(view);
    }
}
