/*
 * Lists shops for booking, followed by a footer row offering an application link. The row whose id
 * equals selectedShop expands its nav area and switches to the highlighted header with white text.
 * Clicks on the header, home, nav and video controls go through setItemClickView. The footer is
 * switched on from the constructor with status 1, and its click reaches the same item listener
 * with a null item.
 */
package com.zj.sister.adapter.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemMakeShopBinding;
import com.zj.sister.databinding.UiViewFooterBinding;

import org.json.JSONObject;

/**
 * 预约门店列表
 */
public class MakeShopAdapter extends BaseAdapter<JSONObject> {
    private int selectedShop = 0;

    public MakeShopAdapter(Context context) {
        super(context);
        setFooterStatus(1);
    }

    public int getSelectedShop() {
        return selectedShop;
    }

    public void setSelectedShop(int selectedShop) {
        this.selectedShop = selectedShop;
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemMakeShopBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    /**
     * Overrides the position-only bind so the footer, which has no data item, can be handled too;
     * data is fetched by position only for item rows.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        if (isItemView(position)) {
            JSONObject data = getItem(position);
            UiItemMakeShopBinding binding = (UiItemMakeShopBinding) holder.binding;

            //选中时，展开其它详情
            boolean selected = selectedShop == data.optInt("id");
            binding.llHead.setBackgroundResource(selected ? R.drawable.bottom_theme_white : R.drawable.border_bottom_f0);
            binding.llNav.setVisibility(selected ? View.VISIBLE : View.GONE);

            binding.tvTitle.setText(data.optString("name"));
            binding.tvTitle.setTextColor(selected ? 0xFFFFFFFF : 0xFF222222);

            double distance = data.optDouble("distance");
            double service_score = data.optDouble("service_score");
            // Distance shows two decimals and score one, on two lines. Distance 1.234 and score
            // 4.86 give 距离1.23千米 and 评分：4.9分. A missing number comes back from optDouble as NaN
            // and prints as NaN.
            String subTitle = String.format("距离%.2f千米\n评分：%.1f分", distance, service_score);
            binding.tvSub.setText(subTitle);
            binding.tvSub.setTextColor(selected ? 0xFFFFFFFF : 0xFF222222);

            boolean canCoupon = data.optBoolean("can_coupon");
            binding.tvCoupon.setVisibility(canCoupon ? View.VISIBLE : View.GONE);

            setItemClickView(position, binding.llHead, binding.tvHome, binding.tvNav, binding.tvVideo);

        } else {//FOOTER
            UiViewFooterBinding binding = (UiViewFooterBinding) holder.binding;
            // The progress bar is hidden and the message replaced, so the footer reads as a link
            // rather than a loading indicator.
            binding.proBar.setVisibility(View.GONE);
            binding.moreDataMsg.setText("“申请入驻”");
            binding.moreDataMsg.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
            binding.emptyPro.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The item passed is null, so the listener tells a footer click apart by the
                    // view or by the null item.
                    mOnItemClickListener.onItemClick(binding.emptyPro, position, null);
                }
            });
        }
    }
}
