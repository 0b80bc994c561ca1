/*
 * Shows style reference images from a data list passed in at construction, each titled with a
 * running number.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemTextImgBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.TextUtil;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONObject;

public class MakeStyleHeaderAdapter extends BaseAdapter<JSONObject> {

    public MakeStyleHeaderAdapter(Context context, List<JSONObject> data) {
        super(context, data);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemTextImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);

        UiItemTextImgBinding binding = (UiItemTextImgBinding) holder.binding;
        // The title number is position + 1, so the first row reads 款式参考说明1. MessageFormat applies
        // locale number formatting, so position 999 prints 1,000 in locales that group digits.
        TextUtil.setText(binding.tvTitle, MessageFormat.format("款式参考说明{0}", position + 1));
        // The image path comes from each item's "img" field.
        GlideUtil.loadImg(context, Const.getUrl(item.optString("img")), binding.ivInto);
    }

}
