/*
 * Singleton helper that wraps a view in a DialogView and shows a dialog only when it is not
 * already visible.
 */
package com.zj.sister.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * 弹窗管理（单例）：initView 用一个 view 建出 DialogView，show 显示尚未显示的弹窗。
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public DialogView initView(Context context, View view) {
        return new DialogView(context, view);
    }

    public void show(DialogView view) {
        // A dialog that is already showing is left alone.
        if (!view.isShowing()) {
            view.show();
        }
    }
}
