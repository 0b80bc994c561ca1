/*
 * Glide bitmap transformation that center-crops to the target size, then draws the crop into a
 * rounded rect inset by a margin and strokes a border on the same rect. Equality, hash and disk
 * cache key all come from one key string over the settings, so transforms with equal settings
 * share cached output.
 */
package com.zj.sister.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：居中裁剪后画成圆角图，四周留 margin（px），外加一圈边框。
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.zj.sister.widget.RoundedCornersTransform";
    private final int margin;
    private final int radius;
    private final Border border;

    public RoundedCornersTransform(int margin, int radius, Border border) {
        this.margin = margin;
        this.radius = radius;
        this.border = border;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first fixes the output at outWidth by outHeight, and the shader then maps the
        // crop one to one.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // The transparent corners and margin need an alpha channel.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The stroke is centred on the rect edge, so insetting by half the border keeps its outer
        // edge at the margin: margin 4 and width 2 give inset 5, and on a 100px bitmap the rect
        // spans 5 to 95 while the stroke covers 4 to 96.
        float inset = margin + border.width / 2;
        RectF rect = new RectF(inset, inset, source.getWidth() - inset, source.getHeight() - inset);
        // The image fill is drawn first and the border stroke goes on top, so the border covers
        // the image edge.
        canvas.drawRoundRect(rect, radius, radius, paint);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(border.width);
        stroke.setColor(border.color);
        canvas.drawRoundRect(rect, radius, radius, stroke);
        // Detaches the canvas from the result before the bitmap is handed back.
        canvas.setBitmap(null);
        return result;
    }

    /**
     * Every field that changes the output is in the key, so changing what the transform draws
     * means adding it here too.
     */
    private String key() {
        return ID + margin + "," + radius + "," + border.width + "," + border.color;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    /**
     * 边框：宽度（px）和颜色。
     */
    public static class Border {
        final float width;
        final int color;

        public Border(float width, @ColorInt int color) {
            this.width = width;
            this.color = color;
        }
    }
}
