/*
 * Binds one ranking row from a JSON object: rank number, circular avatar, staff name, shop name
 * and a commission amount. The rank comes from the adapter position rather than from the data, and
 * the top three positions get their own colors.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dou361.dialogui.utils.ToolUtils;
import com.zj.sister.R;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemRankingBinding;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.TextUtil;

import org.json.JSONObject;

public class RankingAdapter extends BaseAdapter<JSONObject> {

    public RankingAdapter(Context context) {
        super(context, true);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject data) {
        super.onBindViewHolder(holder, position, data);
        UiItemRankingBinding binding = (UiItemRankingBinding) holder.binding;
        // The position itself is shown as the rank with no offset, so position 1 shows 1.
        // Positions 1 to 3 get distinct colors, and every other position, including 0, uses the
        // default font color.
        TextUtil.setText(binding.itemIndex, String.valueOf(position));
        switch (position) {
            case 1:
                binding.itemIndex.setTextColor(Color.RED);
                break;
            case 2:
                binding.itemIndex.setTextColor(ToolUtils.getColor(context, R.color.theme_orange));
                break;
            case 3:
                binding.itemIndex.setTextColor(ToolUtils.getColor(context, R.color.theme_pink));
                break;
            default:
                binding.itemIndex.setTextColor(ToolUtils.getColor(context, R.color.theme_font));
                break;
        }
        GlideUtil.loadCircularImg(context, data.optString("thumb_avatar"), binding.itemImg);
        TextUtil.setText(binding.itemName, data.optString("staff_name"));
        TextUtil.setText(binding.itemAlias, data.optString("shop_name"));
        // Commission is read as a long, defaulting to 0 when missing, so any fraction is dropped:
        // 12.9 shows as ￥12.
        TextUtil.setText(binding.itemPrice, "￥" + data.optLong("commission", 0));
    }
}
