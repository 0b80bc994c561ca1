/*
 * Shows one image per JSON item in a square image row, reading the path from a key the caller
 * picks. The constructor's varargs choose whether the stored value is taken as-is and whether
 * corners are rounded. If the key is empty, nothing is loaded for any row.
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
import com.zj.sister.utils.StringUtil;

import org.json.JSONObject;

public class ImgAdapter extends BaseAdapter<JSONObject> {

    private final String img_key;
    private boolean isRoot;
    private int radius;       //  处理圆角

    /**
     * types[0] == 1 sets isRoot, and types[2], when present and positive, becomes the corner
     * radius. For example (context, "img", 1, 0, 8) reads the value as stored and rounds with
     * radius 8.
     */
    public ImgAdapter(Context mContext, String img_key, int... types) {
        super(mContext);
        this.img_key = img_key;

        if (types.length > 0) {
            isRoot = types[0] == 1;
        }

        if (types.length > 2) {
            int _radius = types[2];
            if (_radius > 0) {
                this.radius = _radius;
            }
        }

    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemImgSquarelBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        UiItemImgSquarelBinding binding = (UiItemImgSquarelBinding) holder.binding;

        if (!StringUtil.isEmpty(img_key)) {  //  如果字段为空不展示图片
            String url;
            // With isRoot the stored value is used directly; otherwise it first passes through
            // Const.getUrl.
            if (isRoot) {
                url = item.optString(img_key);
            } else {
                url = Const.getUrl(item.optString(img_key));
            }

            // radius stays 0 unless a positive third type was given, so plain loading is the
            // default.
            if (radius > 0) {
                GlideUtil.loadRadiusImg(context, Const.getUrl(url), radius, binding.getRoot());
            } else {
                GlideUtil.loadImg(context, Const.getUrl(url), binding.getRoot());
            }
        }

    }

}
