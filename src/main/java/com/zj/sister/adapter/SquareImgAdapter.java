/*
 * Shows a list of image paths as tiles: each path is turned into a full address by Const.getUrl,
 * and GlideUtil loads it into the item's root view with a corner radius of 5.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemImgSquarelBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;

public class SquareImgAdapter extends BaseAdapter<String> {

    public SquareImgAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        // Inflates through the adapter's own context rather than the parent's, so the tile takes
        // that context's theme.
        return UiItemImgSquarelBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position, String item) {
        UiItemImgSquarelBinding binding = (UiItemImgSquarelBinding) holder.binding;
        // The root view itself is the image target, and the item string is the only data each tile
        // uses.
        GlideUtil.loadRadiusImg(context, Const.getUrl(item), 5, binding.getRoot());
    }
}
