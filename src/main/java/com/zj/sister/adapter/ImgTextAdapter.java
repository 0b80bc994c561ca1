/*
 * Binds JSON items to rows of an image plus a title, with both field names supplied by the caller.
 * One adapter class thus serves any list whose items hold an image path and a text under known
 * keys.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemImgTextBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.TextUtil;

import org.json.JSONObject;

public class ImgTextAdapter extends BaseAdapter<JSONObject> {

    private final String img_key;
    private final String txt_key;

    public ImgTextAdapter(Context context, String img_key, String txt_key) {
        super(context);
        this.img_key = img_key;
        this.txt_key = txt_key;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        // Inflates with the parent's context rather than the stored one.
        return UiItemImgTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);

        UiItemImgTextBinding binding = (UiItemImgTextBinding) holder.binding;
        // optString gives an empty string for a missing key, and that value is still passed
        // through Const.getUrl before loading.
        GlideUtil.loadImg(context, Const.getUrl(item.optString(img_key)), binding.ivInto);
        TextUtil.setText(binding.tvTitle, item.optString(txt_key));
    }

}
