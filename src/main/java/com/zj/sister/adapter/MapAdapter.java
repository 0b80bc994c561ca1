/*
 * Fills shop rows for a map list with name, distance, address and service score from each JSON
 * item. It also hands the detail area and the video button to the base adapter's click setup.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemMapShopBinding;

import org.json.JSONObject;

public class MapAdapter extends BaseAdapter<JSONObject> {

    public MapAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemMapShopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);

        UiItemMapShopBinding binding = (UiItemMapShopBinding) holder.binding;

        binding.tvName.setText(item.optString("name"));
        // Distance is printed with one decimal, so 3.14 gives 距离3.1千米. A missing distance makes
        // optDouble return NaN, which prints as NaN.
        binding.tvDesc.setText(String.format("距离%.1f千米", item.optDouble("distance")));
        binding.address.setText(item.optString("address"));
        // Adds 5 pixels of extra spacing plus a 1.2 line multiplier, so wrapped addresses stay
        // readable.
        binding.address.setLineSpacing(5, 1.2f);
        binding.tvScore.setText(String.format("店铺评分（%s）", item.optString("service_score")));

        // Passes this row's position along with both views, so clicks on either can be tied to
        // this item.
        setItemClickView(position, binding.llDetail, binding.btVideo);
    }

}
