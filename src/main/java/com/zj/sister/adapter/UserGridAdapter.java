/*
 * Builds the user home grid from PieceBean entries. The name is split on "_". A plain name shows
 * the bean's image resource. A name with a second part hides the image and shows that part as text
 * instead. In both cases the first part is the caption, and a non-zero colour value recolours it.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dou361.dialogui.utils.ToolUtils;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.bean.PieceBean;
import com.zj.sister.databinding.UiItemUserGridBinding;
import com.zj.sister.utils.TextUtil;

/**
 * 用户首页图标adapter
 */

public class UserGridAdapter extends BaseAdapter<PieceBean> {

    public UserGridAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemUserGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position, PieceBean item) {
        super.onBindViewHolder(holder, position, item);
        UiItemUserGridBinding binding = (UiItemUserGridBinding) holder.binding;
        // Example: "Orders_12" gives the caption Orders and the text 12, while "Orders" gives the
        // caption Orders and the image. Any parts after the second are ignored.
        String names[] = item.getName().split("_");
        // Visibility is set both ways on every bind, so a recycled cell does not keep the image or
        // text from an earlier item.
        binding.itemImg.setVisibility(names.length > 1 ? View.GONE : View.VISIBLE);
        binding.itemTxt.setVisibility(names.length > 1 ? View.VISIBLE : View.GONE);
        if (names.length > 1) binding.itemTxt.setText(names[1]);
        else binding.itemImg.setImageResource(item.getImg_src());
        TextUtil.setText(binding.itemName, names[0]);
        // Zero leaves the caption colour from the layout. Any other value is resolved through
        // ToolUtils.getColor with the adapter's context.
        if (item.getColor() != 0) binding.itemName.setTextColor(ToolUtils.getColor(context, item.getColor()));
    }
}
