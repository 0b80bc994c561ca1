/*
 * Keeps one answering flag behind a getter and setter; startSeek and touchDoubleUp have empty
 * bodies.
 */
package com.zj.sister.widget;

import android.view.MotionEvent;

public class CustomGSYVideoPlayer {
    private boolean isAnswering = false;

    public boolean isAnswering() {
        return isAnswering;
    }

    public void setAnswering(boolean answering) {
        isAnswering = answering;
    }

    public void startSeek(int seekTime) {
    }

    protected void touchDoubleUp(MotionEvent event) {
    }
}
