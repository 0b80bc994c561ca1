/*
 * Binds JSON objects to a simple row whose text and optional icon are read from keys chosen at
 * construction. title names the key for the row text. A non-empty icon_name names the key whose
 * value is an image path, loaded through Const.getUrl. show_into turns on the trailing arrow. The
 * four constructors differ only in which of these they set.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemSimpleBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;

import org.json.JSONObject;

/**
 * 图文列表adapter
 */
public class StringAdapter extends BaseAdapter<JSONObject> {
    /**
     * These hold key names into each JSONObject, not the displayed values. icon_name stays null
     * with the first and third constructors.
     */
    private String title, icon_name;
    private boolean show_into = false;

    public StringAdapter(Context context, String title) {
        super(context);
        this.title = title;
    }

    public StringAdapter(Context context, String title, String icon_name) {
        super(context);
        this.title = title;
        this.icon_name = icon_name;
    }

    public StringAdapter(Context context, String title, boolean show_into) {
        super(context);
        this.title = title;
        this.show_into = show_into;
    }

    public StringAdapter(Context context, String title, String icon_name, boolean show_into) {
        super(context);
        this.title = title;
        this.icon_name = icon_name;
        this.show_into = show_into;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemSimpleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, final int position, JSONObject item) {
        super.onBindViewHolder(baseHolder, position, item);
        UiItemSimpleBinding binding = (UiItemSimpleBinding) baseHolder.binding;
        // optString returns an empty string for a missing key, so a key that is not present gives
        // a blank title rather than an exception.
        binding.tvTitle.setText(item.optString(title));
        // The icon view is made visible and loaded only when an icon key was supplied, so adapters
        // built without one never touch it.
        if (!StringUtil.isEmpty(icon_name)) {
            binding.ivPic.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(context, Const.getUrl(item.optString(icon_name)), binding.ivPic);
        }
        // The arrow depends on the adapter as a whole, not on the item, so every row in one list
        // shows it or none does.
        if (show_into)
            binding.ivInto.setVisibility(View.VISIBLE);
    }

}
