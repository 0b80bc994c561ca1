/*
 * Renders one coupon JSON object as a banner page. createView inflates the coupon layout and keeps
 * its binding. UpdateUI needs that binding, so it must run after createView; it fills in the
 * amount, minimum-spend text, range-prefixed title, remarks and end time.
 */
package com.zj.sister.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zj.sister.databinding.UiItemCoupon2Binding;
import com.zj.sister.utils.TextUtil;

import java.text.MessageFormat;

import org.json.JSONObject;

public class BannerCouponView implements Holder<JSONObject> {
    private UiItemCoupon2Binding binding;

    @Override
    public View createView(Context context) {
        binding = UiItemCoupon2Binding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void UpdateUI(Context context, int position, JSONObject data) {
        // A term that is 0, missing or non-numeric makes optDouble return 0 or NaN. Neither passes
        // the test, so the coupon shows as having no minimum spend.
        String term = data.optDouble("term") > 0 ? MessageFormat.format("满{0}可用", data.optString("term")) : "无门槛";
        TextUtil.setHtml(binding.tvMain, String.format("<big><big>￥<big>%s</big></big></big><br>%s", data.optString("money"), term));
        int range = data.optInt("range");
        String[] tips = new String[]{"", "[平台券]", "[区域券]", "[门店券]"};
        // A range of 1 to 3 adds the matching prefix; for example, range 3 adds the store tag. A
        // range of 0, 4 or more adds no prefix.
        String title = (range < 4 ? tips[range] : "") + data.optString("name");
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(data.optString("remarks"));
        binding.tvTime.setText(data.optString("endtime"));
    }
}
