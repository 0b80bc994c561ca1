/*
 * Shows each complaint option as one line of text taken from its title field, using an item layout
 * whose root view is itself the text view.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemTextBinding;

import org.json.JSONObject;

public class OrderComplaintAdapter extends SmartAdapter<Object> {

    public OrderComplaintAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, Object data) {
        super.onBindViewHolder(holder, position, data);
        // Items are typed Object but cast to JSONObject here, so every bound item must be a
        // JSONObject; a missing title shows as an empty string.
        JSONObject item = (JSONObject) data;
        UiItemTextBinding binding = (UiItemTextBinding) holder.binding;
        binding.getRoot().setText(item.optString("title"));
    }
}
