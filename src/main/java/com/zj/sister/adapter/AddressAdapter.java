/*
 * Lists regions, each as a title plus a row of tappable city labels built in code from the
 * region's list array. A tap on a city reports the tapped view, the region's position and that
 * city's JSON object through the parent's item click listener. The footer text is set once in the
 * constructor.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemAddressBinding;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressAdapter extends SmartAdapter<JSONObject> {
    public AddressAdapter(Context context) {
        super(context, true);
        setFooterStr(1, "更多城市陆续开放中..");
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        UiItemAddressBinding binding = (UiItemAddressBinding) holder.binding;
        binding.tvTitle.setText(item.optString("name"));
        // Holders are recycled, so the previous region's city labels are removed before new ones
        // are added.
        binding.frgTab.removeAllViews();
        JSONArray list = item.optJSONArray("list");
        // A region without a list array gets no labels; the null check is part of the loop
        // condition.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject cItem = list.optJSONObject(i);
            AppCompatTextView tv = new AppCompatTextView(getContext());
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setText(cItem.optString("name"));
            // These padding values are raw pixels, not dp, so the label size varies with screen
            // density.
            tv.setPaddingRelative(32, 20, 48, 20);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(ContextCompat.getColor(context, R.color.black));
            binding.frgTab.addView(tv);

            // The listener gets the child city object, not the region item, so the receiver learns
            // which city was tapped; position still refers to the region row.
            tv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(tv, position, cItem);
                }
            });
        }
    }
}
