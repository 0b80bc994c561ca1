/*
 * Binds one order JSON object per row of an order list. Each row gets a cover image, a title, a
 * summary, a colored status label, a status-specific subtitle and a row of action buttons that is
 * rebuilt on every bind. The integer status field drives all three: onBindViewHolder picks the
 * label color and which buttons to add, and detailStr picks the subtitle. createButton builds each
 * button, styling it from a shared index into two parallel resource arrays and tagging it with an
 * action string. A tap on a button goes to the adapter's item click listener with the row position
 * and data, so the listener can tell actions apart by the view tag.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemOrderBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class OrderAdapter extends SmartAdapter<JSONObject> {

    /**
     * Parallel to buttonBackgrounds: index i pairs a text color with a background, so both arrays
     * must keep the same length (seven) and order. Index 3 gives the theme pair, 4 the gray pair,
     * 5 the tomato pair and 6 the order_btn color with the cyan outline.
     */
    private final int[] buttonColors = new int[]{R.color.font_gray, R.color.font_gray, R.color.font_gray, R.color.theme_color, R.color.font_gray, R.color.theme_tomato, R.color.order_btn};
    private final int[] buttonBackgrounds = new int[]{R.drawable.elliptic_empty_gray, R.drawable.elliptic_empty_gray, R.drawable.elliptic_empty_gray, R.drawable.elliptic_empty_theme, R.drawable.elliptic_empty_gray, R.drawable.elliptic_empty_tomato, R.drawable.elliptic_empty_cyan};
    /**
     * The pay_type values for which status 3 and 4 orders get the buttons tagged commentAdd and
     * comment; any other pay_type gets neither.
     */
    private final List<Integer> pay_type = Arrays.asList(1, 4, 5, 8);
    /**
     * Indexed directly by status, so it covers statuses 0 to 7; status 8 and above get an empty
     * label.
     */
    final private String[] statusNames = {"待支付", "待使用", "已预约", "待评价", "已完结", "退款中", "已退款", "进行中"};

    public OrderAdapter(Context context) {
        super(context, true);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject data) {
        UiItemOrderBinding binding = (UiItemOrderBinding) holder.binding;
        binding.tvNumber.setText(MessageFormat.format("订单编号：{0}", data.optString("order_num")));

        String url = Const.getUrl(data.optString("sku_cover"));
        GlideUtil.loadRadiusImg(context, url, 5, binding.ivIcon);
        binding.tvTitle.setText(data.optString("sku_name"));
        // 状态
        int status = data.optInt("status", 99);
        // The detail view is hidden only for status 6.
        binding.tvDetail.setVisibility(status != 6 ? View.VISIBLE : View.GONE);
        // Reset to visible first because holders are recycled and the branches below re-hide it
        // where needed. The color bands are 1-3 tomato, 4 green, 5-6 gray and 7 order_btn; 0 or
        // less and 8 or more are hidden.
        binding.tvStatus.setVisibility(View.VISIBLE);
        if (status <= 0) {
            binding.tvStatus.setVisibility(View.GONE);
        } else if (status <= 3) {
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_tomato));
        } else if (status <= 4) {
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_green));
        } else if (status <= 6) {
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.font_gray3));
        } else if (status <= 7) {
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.order_btn));
        } else {
            binding.tvStatus.setVisibility(View.GONE);
        }
        // The guard keeps the index inside the eight-entry array, so status 8 is bound as an
        // empty, hidden label.
        binding.tvStatus.setText(status < 8 ? statusNames[status] : "");

        binding.tvDesc.setText(data.optString("sku_summary"));
        detailStr(status, data, binding.tvSub);
        // Passes the cover and detail views to setItemClickView with this row's position.
        setItemClickView(position, binding.ivIcon, binding.tvDetail);

        // 操作
        binding.llContent.removeAllViews();
        // 重新下单
        if (status == 0) {
            // Buttons are appended in the order of these checks, so they appear left to right in
            // that order. The container was emptied just above, so a recycled row does not keep
            // buttons from its earlier order.
            binding.llContent.addView(createButton("重新下单", "makeHome", 5, position));
        }
        // 待使用
        if (status == 1) {
            // The first vararg picks the style (3 theme, 4 gray). The second is the position that
            // the click listener captures.
            binding.llContent.addView(createButton("立即预约", "checkingIsMake", 3, position));
            binding.llContent.addView(createButton("申请退款", "orderRefund", 4, position));
        }
        // 查看款式
        if (status == 7) {
            binding.llContent.addView(createButton("查看款式", "skuDetail", 3, position));
        }
        // 确认开始
        if (status == 8) {
            // Status 8 also matches the status 2 block below, so this button is followed by those
            // three.
            binding.llContent.addView(createButton("确认开始", "startMake", 6, position));
        }
        // 退款
        if (data.optInt("shou_refund") == 1) {
            // Independent of status: any order with shou_refund 1 gets this button after its
            // status buttons.
            binding.llContent.addView(createButton("退款详情", "RefundDetail", 3, position));
        }
        // 已预约
        if (status == 2 || status == 8) {
            binding.llContent.addView(createButton("换款", "selectDivImg", 3, position));
            binding.llContent.addView(createButton("加微信", "getStaffQrcode", 3, position));
            binding.llContent.addView(createButton("取消预约", "cancelMake", 4, position));
        }
        // 评价
        if (status == 3 || status == 4) {
            boolean wx_display_after_sale = data.optInt("wx_display_after_sales_btn") == 1;
            // Only one of the two review buttons can apply, since status is either 3 or 4, and
            // both need a pay_type in the list. For example, status 4 with pay_type 5 adds the
            // comment button, while pay_type 2 adds none.
            if (status == 4 && pay_type.contains(data.optInt("pay_type"))) {
                binding.llContent.addView(createButton("查看评价", "comment", 5, position));
            }
            if (status == 3 && pay_type.contains(data.optInt("pay_type"))) {
                binding.llContent.addView(createButton("评价", "commentAdd", 5, position));
            }
            // 投诉
            if (data.optInt("is_list_complaint") == 1) {
                binding.llContent.addView(createButton("投诉", "complaint", 5, position));
            }
            // Added last for every status 3 and 4 order, whatever its pay_type and complaint flag.
            binding.llContent.addView(createButton("再次约Ta", "makeValidate", 3, position));
        }
    }

    /**
     * Writes the subtitle for a status. The %S conversion upper-cases its string arguments, so
     * order_num "ab12" with pay_money 9.5 shows AB12 and 9.50. Statuses 2, 7, 8 and any other
     * value fall to default, which shows the shop name in brackets, the staff name and
     * StringUtil.subStr of make_date and make_start_point.
     */
    private void detailStr(int status, JSONObject data, TextView tvSub) {
        switch (status) {
            case 0:
                tvSub.setText(String.format("订单号：%S，需支付：￥%.2f", data.optString("order_num"), data.optDouble("pay_money")));
                break;
            case 1:
                tvSub.setText("快点击下方“立即预约”按钮去预约吧~");
                break;
            case 3:
                tvSub.setText("点击下方↓按钮进行评价吧~");
                break;
            case 4:
                tvSub.setText("订单已完结 感谢您的支持和信任");
                break;
            case 5:
                int closerDays = 10;
                tvSub.setText(String.format("退款申请将在%d个工作日内审核并进行退款，请耐心等待", closerDays));
                break;
            case 6:
                tvSub.setText("款项已退至您的支付宝或微信钱包中");
                break;
            default:
                tvSub.setText(String.format("[%S] %S %S",
                        data.optString("shop_name"),
                        data.optString("staff_name"),
                        StringUtil.subStr(data.optString("make_date"), data.optString("make_start_point"))));
                break;
        }
    }

    /**
     * styleAndPosition[0] is the style index (0..6) into buttonColors/buttonBackgrounds;
     * styleAndPosition[1] is the adapter position. Both must be passed.
     */
    private AppCompatTextView createButton(String content, String tag, int... styleAndPosition) {
        AppCompatTextView button = new AppCompatTextView(context);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 5dp left margin spaces the buttons within the row; the padding and the 11sp text
        // size are the same for every style.
        params.leftMargin = ToolsUtils.dp2px(context, 5);
        button.setLayoutParams(params);
        // Two spaces on each side widen the label inside its outline background.
        button.setText(MessageFormat.format("  {0}  ", content));
        int padding = ToolsUtils.dp2px(context, 3);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        button.setTextColor(ContextCompat.getColor(context, buttonColors[styleAndPosition[0]]));
        button.setBackgroundResource(buttonBackgrounds[styleAndPosition[0]]);
        // The action string travels as the view tag, which is how a single click listener tells
        // the buttons apart.
        button.setTag(tag);
        // The position is captured at bind time and getItem looks the data up again on tap;
        // nothing happens if no listener is set.
        button.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, styleAndPosition[1], getItem(styleAndPosition[1]));
            }
        });
        return button;
    }
}
