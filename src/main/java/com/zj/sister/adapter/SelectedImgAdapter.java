/*
 * Shows a grid of chosen images followed by an add tile. Items may be picked LocalMedia objects or
 * path strings: an empty path renders the plus tile with no close button, and any other path loads
 * with rounded corners and a border and shows the close button. The list starts with one empty
 * string, so a new adapter shows only the add tile.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.zj.sister.R;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemImgSelectedBinding;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.widget.RoundedCornersTransform;

import java.util.List;

public class SelectedImgAdapter extends BaseAdapter<Object> {

    private final int radius;

    public SelectedImgAdapter(Context context) {
        super(context, List.of(""));
        radius = 8;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup group) {
        return UiItemImgSelectedBinding.inflate(LayoutInflater.from(super.context), group, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, Object item) {
        UiItemImgSelectedBinding binding = (UiItemImgSelectedBinding) holder.binding;
        String url = "";
        // An item that is neither LocalMedia nor String keeps the empty url and is drawn as the
        // add tile.
        if (item instanceof LocalMedia localMedia) {
            url = localMedia.getRealPath();
        } else if (item instanceof String) {
            url = (String) item;
        }
        if (!StringUtil.isEmpty(url)) {
            GlideUtil.loadRoundedCorners(context, url, binding.ivPic, radius, 1.5f, 0xffdddddd);
        } else {
            RoundedCornersTransform.Border border = new RoundedCornersTransform.Border(1.5f, 0xffDDDDDD);
            // The logo is only a placeholder shown while the plus drawable loads.
            RequestOptions placeholderOption = RequestOptions.bitmapTransform(new RoundedCornersTransform(1, radius, border)).placeholder(R.mipmap.ic_logo);
            Glide.with(context).load(R.mipmap.plus2).apply(placeholderOption).into(binding.ivPic);
        }
        // Close visibility follows the same empty check, so the add tile never shows a close
        // button.
        binding.tvClose.setVisibility(StringUtil.isEmpty(url) ? View.GONE : View.VISIBLE);
        // Both the image and the close button are passed to setItemClickView with this position.
        setItemClickView(position, binding.ivPic, binding.tvClose);
    }
}
