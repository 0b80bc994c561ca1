/*
 * Binds message-log entries from JSON objects into the shared message row layout. The first tab is
 * hidden. The second shows the admin's name with an avatar loaded from "avatar" through
 * Const.getUrl. The row also shows the right-aligned "create_at" value and the "detail" text.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemMessageBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;

import org.json.JSONObject;

/**
 * 消息列表Adapter
 */
public class VideoLogAdapter extends BaseAdapter<JSONObject> {
    public VideoLogAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);
        UiItemMessageBinding binding = (UiItemMessageBinding) holder.binding;
        // Both tab visibilities are set on every bind, because the row layout has two tab views
        // and only the second is used here.
        binding.rbTab1.setVisibility(View.GONE);
        binding.rbTab2.setVisibility(View.VISIBLE);
        // The avatar is drawn as a drawable on rbTab2 itself rather than in a separate image view,
        // with 10 and 1 passed to GlideUtil as given.
        GlideUtil.loadDrawableImg(context, Const.getUrl(item.optString("avatar")), binding.rbTab2, 10, 1);
        binding.rbTab2.setText(item.optString("adminName"));
        binding.itemDate.setGravity(Gravity.END);
        binding.itemDate.setText(item.optString("create_at"));
        // optString yields an empty string for a missing key, so an entry without "detail" shows
        // blank text rather than failing.
        binding.itemTxt.setText(item.optString("detail"));
    }
}
