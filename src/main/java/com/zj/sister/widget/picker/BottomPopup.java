/*
 * Holds one dialog built at construction and fills it on the first show: makeContentView runs
 * once, then the window is pinned to the bottom at full width with the popup animation. Later show
 * calls reuse the same content, so state kept in it survives between showings.
 */
package com.zj.sister.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zj.sister.R;

/**
 * 底部弹出窗：内容由 makeContentView 提供（首次 show 时创建一次），宽度占满屏幕。
 * cancelable 为 false 时返回键和点击外部都不关闭，只能由内容里的按钮 dismiss。
 */
public abstract class BottomPopup<V extends View> {
    protected final Activity activity;
    private final Dialog dialog;
    private V contentView;

    public BottomPopup(Activity activity, boolean cancelable) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    protected abstract V makeContentView();

    public void show() {
        if (contentView == null) {
            contentView = makeContentView();
            dialog.setContentView(contentView);
            // Window settings are applied once, together with the first content.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.Animation_Popup);
        }
        // Every call shows the same dialog again, and the cancelable flag from the constructor
        // decides whether back and outside taps close it.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
