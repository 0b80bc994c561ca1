/*
 * Renders each city as a centred white-on-theme text label and reports taps through the parent's
 * item click listener with the label view, its position and the city JSON object.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemTextBinding;

import org.json.JSONObject;

public class CityAdapter extends BaseAdapter<JSONObject> {
    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemTextBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        UiItemTextBinding textBinding = (UiItemTextBinding) holder.binding;
        textBinding.getRoot().setText(item.optString("name"));
        textBinding.getRoot().setBackgroundColor(0xffb27ed4);
        textBinding.getRoot().setTextColor(0xffffffff);
        textBinding.getRoot().setBackgroundResource(R.drawable.radius_theme);
        textBinding.getRoot().setGravity(Gravity.CENTER);
        // Vertical padding is in raw pixels; horizontal padding is zero.
        textBinding.getRoot().setPadding(0, 10, 0, 10);

        // The listener is read when the tap happens, not at bind time, so one set after binding
        // still receives clicks.
        textBinding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(textBinding.getRoot(), position, item);
            }
        });
    }
}
