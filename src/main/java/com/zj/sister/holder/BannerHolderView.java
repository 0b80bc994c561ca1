/*
 * Shows one banner image. createView builds a stretched ImageView. UpdateUI needs that view and
 * loads the item's string, resolved through Const.getUrl, into it, with rounded corners when a
 * positive radius was given.
 */
package com.zj.sister.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;

public class BannerHolderView implements Holder<Object> {
    private int radius;
    private ImageView imageView;

    public BannerHolderView() {
    }

    public BannerHolderView(int radius) {
        this.radius = radius;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // The no-argument constructor leaves radius at 0, so those instances always take the plain
        // load branch.
        if (radius > 0)
            GlideUtil.loadRadiusImg(context, Const.getUrl(data.toString()), radius, imageView);
        else GlideUtil.loadImg(context, Const.getUrl(data.toString()), imageView);
    }
}
