/*
 * Binds coupon records into cards whose look depends on one adapter-wide status: only status 1
 * gets the themed background, the use button and the reminder text. The main text combines a
 * threshold line with a cap line and is rendered as HTML. A usable coupon's views are wired to the
 * parent's item click handling, and tapping the description toggles a collapsed list of usage
 * remarks.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemCouponBinding;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponAdapter extends SmartAdapter<JSONObject> {

    /**
     * Shared by every row; only the value 1 selects the active style and click handling.
     */
    private int status;

    public CouponAdapter(Context context, int status) {
        super(context);
        this.status = status;
    }

    /**
     * Affects only rows bound afterwards; visible rows keep their old look until they are rebound.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemCouponBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        UiItemCouponBinding binding = (UiItemCouponBinding) holder.binding;

        //满减门槛
        double term = item.optDouble("term");
        // A missing term makes optDouble return NaN, which fails the > 0 test and yields the
        // no-threshold text. Both amounts are inserted as the server's raw strings.
        String main = term > 0 ? MessageFormat.format("满{0}减{1}", item.optString("term"), item.optString("money")) : "无门槛";

        int range = item.optInt("range");

        //封顶金额
        double capping_money = item.optDouble("capping_money");
        // Only type 3 with a positive cap shows the cap text; MessageFormat formats the double
        // with locale grouping, so 1500.0 becomes 1,500.
        String capText = item.optInt("type") == 3 && capping_money > 0 ? MessageFormat.format("{0}元封顶", capping_money) : "优惠券";
        TextUtil.setHtml(binding.tvMain, String.format("<b><big>%s</big></b><br>%s", main, capText));
        //标题
        binding.tvTitle.setText(item.optString("name"));
        //时间
        binding.tvTime.setText(MessageFormat.format("时间：{0} - {1}", item.optString("receivetime"), item.optString("endtime")));
        //描述
        binding.tvDesc.setText(MessageFormat.format("限制：{0} ▼", item.optString("cou_remarks")));

        binding.tvMain.setTextColor(status == 1 ? 0xffb153c4 : 0xffaaaaaa);
        binding.tvLeft.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        binding.tvDate.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        binding.tvBtn.setVisibility(status == 1 ? View.VISIBLE : View.GONE);

        binding.tvMore.setTextColor(status == 1 ? 0xffb153c4 : 0xffaaaaaa);

        if (status == 1) {
            binding.getRoot().setBackgroundResource(R.drawable.radius_theme);
            binding.tvLeft.setText("!下单记得使用哦");
            binding.tvDate.setText(item.optString("enddays"));

            String startTime = item.optString("starttime");
            if (StringUtil.isEmpty(startTime)) {
                // An empty starttime falls back to today's date in the same yyyy-MM-dd pattern
                // used for parsing.
                startTime = DateUtil.getNow("yyyy-MM-dd");
            }
            // Current time in seconds; the parsed start time is compared on that scale.
            long now = System.currentTimeMillis() / 1000;
            boolean isStart = DateUtil.stringToLong(startTime, "yyyy-MM-dd") < now;
            binding.tvBtn.setText(isStart ? "使用" : "未开始");

            if (isStart) {
                // Clicks are enabled only once the start has passed. Otherwise the listeners are
                // cleared, because a recycled card may still carry listeners from an earlier
                // usable coupon.
                setItemClickView(position, binding.tvMain, binding.tvTitle, binding.tvTime, binding.tvBtn);
            } else {
                binding.tvMain.setOnClickListener(null);
                binding.tvTitle.setOnClickListener(null);
                binding.tvTime.setOnClickListener(null);
                binding.tvBtn.setOnClickListener(null);
            }
        } else {
            // Inactive coupons keep the hidden button and reminder views, so they have no click
            // wiring from this method.
            binding.getRoot().setBackgroundResource(R.drawable.radius_gray);
        }


        // Each bind starts collapsed so a recycled row that was expanded does not show the
        // remarks.
        binding.tvMore.setVisibility(View.GONE);
        JSONArray use_remark = item.optJSONArray("use_remark");
        StringBuilder sb = new StringBuilder();
        // Joins the remark strings with newlines; a missing array leaves the text empty.
        for (int j = 0; use_remark != null && j < use_remark.length(); j++) {
            if (j > 0) {
                sb.append("\n");
            }
            sb.append(use_remark.optString(j));
        }
        binding.tvMore.setText(sb);
        binding.tvMore.setLineSpacing(0, 1.4f);
        // Each tap on the description flips the remarks between gone and visible.
        binding.tvDesc.setOnClickListener(v -> binding.tvMore.setVisibility(binding.tvMore.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));
    }
}
