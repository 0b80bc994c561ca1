/*
 * Binds refund records for one order. Every row shows the same order number given at construction,
 * plus a status label, the amount, the refund channel and a list of detail rows. The status and
 * refund_type fields choose icon-prefixed labels, and a VerticalCenterSpan is applied to the first
 * character of each. Detail rows are collected as label/value/empty triples, only for fields that
 * are present, and handed to a new SettingAdapter in a nested list inside the row.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemRefundBinding;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.widget.VerticalCenterSpan;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class RefundDetailAdapter extends SmartAdapter<JSONObject> {

    /**
     * Set once in the constructor and shared by every row; the records themselves are never read
     * for it.
     */
    final String orderNumber;

    public RefundDetailAdapter(Context context, String orderNumber) {
        super(context);
        // Replaces the footer texts with this screen's loading, end-of-list and empty messages.
        setFooterStr("加载中...", "一 暂无更多数据啦 一", "暂无数据~");
        this.orderNumber = orderNumber;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemRefundBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject data) {
        UiItemRefundBinding binding = (UiItemRefundBinding) holder.binding;
        binding.tvNumber.setText(MessageFormat.format("订单号：{0}", orderNumber));
        // 申请状态
        int status = data.optInt("status");
        String statusText = "";
        switch (status) {
            case 1:
                statusText = "\ue917 退款处理中";
                break;
            case 2:
                statusText = "\ue60e 退款成功";
                break;
            case 3:
                statusText = "\ue916 退款失败";
                break;
            default:
                break;
        }
        // Only statuses 1, 2 and 3 set the icon text and color.
        if (!StringUtil.isEmpty(statusText)) {
            SpannableString spannableString = new SpannableString(statusText);
            VerticalCenterSpan span = new VerticalCenterSpan(50);
            // The span covers only index 0, the leading glyph, leaving the label text after the
            // space unchanged.
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 设置span
            binding.ifIcon.setText(spannableString);
            // Statuses 2 and 3 each get their own color; status 1, the only other value that
            // reaches this line, takes the third.
            binding.ifIcon.setTextColor(status == 2 ? 0xff10b981 : (status == 3 ? 0xffef4444 : 0xfff59e0b));
        }
        // 订单信息
        List<List<String>> infoStr = new ArrayList<>();
        // Each row is a three-item list of label, value and an empty third entry. Rows are added
        // only when the value is non-empty, always in this fixed order.
        if (!StringUtil.isEmpty(data.optString("batch_id"))) {
            infoStr.add(Arrays.asList("批次编号：", data.optString("batch_id"), ""));
        }
        // 退款账号类型
        int refund_type = data.optInt("refund_type");
        // The unionid row appears only for refund_type 1, and the Alipay account row only for
        // refund_type 2 or 4.
        if (refund_type == 1 && !StringUtil.isEmpty(data.optString("apply_unionid"))) {
            infoStr.add(Arrays.asList("微信编号：", data.optString("apply_unionid"), ""));
        }
        if (!StringUtil.isEmpty(data.optString("refund_other_order_num"))) {
            infoStr.add(Arrays.asList("退款编号：", data.optString("refund_other_order_num"), ""));
        }
        if (!StringUtil.isEmpty(data.optString("refund_true_name"))) {
            infoStr.add(Arrays.asList("退款人：", data.optString("refund_true_name"), ""));
        }
        if ((refund_type == 2 || refund_type == 4) && !StringUtil.isEmpty(data.optString("refund_zfb_number"))) {
            infoStr.add(Arrays.asList("支付宝账号：", data.optString("refund_zfb_number"), ""));
        }
        if (!StringUtil.isEmpty(data.optString("create_time"))) {
            // Presence is checked on the string form, but the value is then read as a long and
            // formatted as a date, while refund_time below is shown exactly as received.
            infoStr.add(Arrays.asList("创建时间：", DateUtil.longToString(data.optLong("create_time"), "yyyy-MM-dd HH:mm:ss"), ""));
        }
        if (!StringUtil.isEmpty(data.optString("refund_time"))) {
            infoStr.add(Arrays.asList("退款时间：", data.optString("refund_time"), ""));
        }
        // The failure reason is listed only for failed refunds, status 3.
        if (status == 3 && !StringUtil.isEmpty(data.optString("refuse_refund_reason"))) {
            infoStr.add(Arrays.asList("退款失败原因：", data.optString("refuse_refund_reason"), ""));
        }
        // A new SettingAdapter and layout manager are created on every bind, so the nested list
        // never carries rows from a recycled holder's earlier record.
        SettingAdapter adapter = new SettingAdapter(super.context, 25, 13);
        binding.cy2.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding.cy2.setAdapter(adapter);
        adapter.addData(infoStr, 1);

        binding.tvPrice.setText(MessageFormat.format("¥{0}", data.optString("money")));
        String typeStr = "";
        // 退款账号类型
        switch (refund_type) {
            case 1:
                typeStr = "\ue906 微信";
                break;
            case 2:
                typeStr = "\ue918 支付宝";
                break;
            case 3:
                typeStr = "\ue915 团购";
                break;
            case 4:
                typeStr = "\ue914 小红书";
                break;
            default:
                break;
        }
        // Only refund_type values 1 to 4 set the channel label.
        if (!StringUtil.isEmpty(typeStr)) {
            SpannableString spannableString = new SpannableString(typeStr);
            VerticalCenterSpan span = new VerticalCenterSpan(50);
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 设置span
            binding.ifType.setText(spannableString);
        }
    }
}
