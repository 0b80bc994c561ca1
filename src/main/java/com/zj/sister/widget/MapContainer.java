/*
 * Frame layout that, while a finger is on it, stops a chosen ancestor from taking over the
 * gesture.
 */
package com.zj.sister.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 地图容器：手指按在地图上时，让外层滚动布局（setViewGroup）不拦截触摸，地图可自由拖动。
 */
public class MapContainer extends FrameLayout {
    private ViewGroup viewGroup;

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a registered group, touches pass through unchanged.
        if (viewGroup != null) {
            int action = ev.getActionMasked();
            // Set again on every event because a ViewGroup resets the flag at each new gesture; UP
            // or CANCEL lifts it so the outer scroll works again once the finger leaves.
            viewGroup.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
