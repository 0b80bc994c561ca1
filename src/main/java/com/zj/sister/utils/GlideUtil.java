/*
 * Wraps Glide to load remote images into views, with a launcher-icon placeholder and optional
 * shaping: plain, rounded corners given in dp, circle crop, or a custom corner-and-border
 * transform. Two methods load into a CustomTarget instead of an ImageView. They place the result
 * as a compound drawable of a TabButton or as a ViewGroup background. Every request is tied to the
 * lifecycle of the Context passed to Glide.with.
 */
package com.zj.sister.utils;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;
import static com.bumptech.glide.request.RequestOptions.circleCropTransform;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zj.sister.R;
import com.zj.sister.widget.BitmapTarget;
import com.zj.sister.widget.RoundedCornersTransform;
import com.zj.sister.widget.TabButton;

public class GlideUtil {
    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher).into(imageView);
    }

    /**
     * round is a corner radius in dp, converted by ToolsUtils.dp2px before RoundedCorners is
     * built. position chooses the side of the button that gets the icon.
     */
    public static void loadDrawableImg(Context context, String url, final TabButton imageView, int round, final int position) {
        // DiskCacheStrategy.NONE keeps these icons out of Glide's disk cache, so each one is
        // fetched again when it is not in memory.
        Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher)
                .apply(bitmapTransform(new RoundedCorners(ToolsUtils.dp2px(context, round))))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new CustomTarget<Drawable>(){
                    // Nothing is removed from the button when the request is cleared, so the last
                    // drawable stays set.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Positions map to the arguments of
                        // setCompoundDrawablesWithIntrinsicBounds: 0 left, 1 top, 2 right, 3
                        // bottom. Any other value loads the image but shows nothing, and intrinsic
                        // bounds size the drawable from the image itself.
                        switch (position) {
                            case 0:
                                imageView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
                                break;
                            case 1:
                                imageView.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
                                break;
                            case 2:
                                imageView.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
                                break;
                            case 3:
                                imageView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, resource);
                                break;
                        }
                    }
                });
    }

    public static void loadBitmapFromUrl(Context context, String url, BitmapTarget target) {
        // asBitmap makes the BitmapTarget receive a decoded Bitmap rather than a Drawable.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    /**
     * Same as the overload below, with the radius given in dp.
     */
    public static void loadRadiusImg(Context context, String url, int round, ImageView imageView) {
        loadRadiusImg(context, url, imageView, new RoundedCorners(ToolsUtils.dp2px(context, round)));
    }

    /**
     * The caller's RoundedCorners is applied as the only bitmap transform.
     */
    public static void loadRadiusImg(Context context, String url, ImageView imageView, RoundedCorners transformations) {
        Glide.with(context)
                .load(url)
                .apply(bitmapTransform(transformations))
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
    }

    /**
     * circleCropTransform crops the image to a centred circle.
     */
    public static void loadCircularImg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(circleCropTransform())
                .placeholder(R.mipmap.ic_launcher)
                .into(imageView);
    }

    public static void loadRoundedCorners(Context context, String url, ImageView imageView, int cornerType, float borderWidth, @ColorInt int borderColor) {
        // borderWidth and borderColor are bundled into a Border for RoundedCornersTransform, and
        // cornerType is passed through unchanged. This method uses R.mipmap.ic_radius as its
        // placeholder instead of the launcher icon.
        RoundedCornersTransform.Border border=new RoundedCornersTransform.Border(borderWidth, borderColor);
        RequestOptions bitmapTransform= bitmapTransform(new RoundedCornersTransform(1, cornerType,border)).placeholder(R.mipmap.ic_radius);
        Glide.with(context).load(url).apply(bitmapTransform).into(imageView);
    }

    public static void loadLayoutBackground(Context context, String url, ViewGroup layout) {
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Replaces the layout's background once the image is ready; nothing is shown
                // beforehand.
                layout.setBackground(resource);
            }
        });
    }
}
