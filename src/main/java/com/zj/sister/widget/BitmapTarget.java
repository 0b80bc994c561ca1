/*
 * Adapts Glide's CustomTarget for bitmaps so a subclass only implements onReady; the transition
 * and the clear callback are ignored.
 */
package com.zj.sister.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class BitmapTarget extends CustomTarget<Bitmap> {
    public BitmapTarget() {
    }

    /**
     * Width and height in pixels that Glide decodes to; the no-argument constructor leaves the
     * size to CustomTarget's default.
     */
    public BitmapTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onReady(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    public abstract void onReady(Bitmap bitmap);
}
