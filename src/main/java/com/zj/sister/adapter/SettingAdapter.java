/*
 * Binds setting rows, each a list of strings: entry 0 is rendered as HTML in the key view, entry 1
 * as HTML in the value view, and entry 2 decides whether the arrow indicator shows. The
 * three-argument constructor can also give every row a fixed height and font size, which are
 * applied before the text is set.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemSettingBinding;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

import java.util.List;

/**
 * 设置adapter
 */

public class SettingAdapter extends BaseAdapter<List<String>> {
    /**
     * Row height in dp. It stays zero with the one-argument constructor, which keeps the layout's
     * own height, padding and text size.
     */
    int itemHeight;
    float fontSize;

    public SettingAdapter(Context context) {
        super(context);
    }

    public SettingAdapter(Context context, int itemHeight, float fontSize) {
        super(context);
        this.itemHeight = itemHeight;
        this.fontSize = fontSize;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position, List<String> item) {
        super.onBindViewHolder(holder, position, item);
        UiItemSettingBinding binding = (UiItemSettingBinding) holder.binding;
        // Example: an itemHeight of 40 sets the root height to dp2px(context, 40) and removes the
        // padding, and fontSize is applied to both text views.
        if (itemHeight > 0) {
            binding.getRoot().getLayoutParams().height = ToolsUtils.dp2px(context, itemHeight);
            binding.getRoot().setPadding(0, 0, 0, 0);
            binding.itemKey.setTextSize(fontSize);
            binding.itemVal.setTextSize(fontSize);
        }
        binding.itemKey.setText(Html.fromHtml(item.get(0), Html.FROM_HTML_MODE_LEGACY));
        binding.itemVal.setText(Html.fromHtml(item.get(1), Html.FROM_HTML_MODE_LEGACY));
        // Each item needs at least three entries, or get(2) throws. An empty third entry, or one
        // starting with "clear_", hides the indicator.
        if (StringUtil.isEmpty(item.get(2)) || item.get(2).startsWith("clear_"))
            binding.ifGoto.setVisibility(View.GONE);
        else
            binding.ifGoto.setVisibility(View.VISIBLE);
    }
}
