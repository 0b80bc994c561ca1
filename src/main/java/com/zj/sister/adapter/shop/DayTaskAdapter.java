/*
 * Binds one daily-task JSON object per row of a list. Each row shows a bold-labelled title,
 * description and publish time, plus a second description and an authorisation end time that are
 * hidden when absent. The action button's text, border colour and clickability are chosen from
 * account_status and type. Taps on the button are passed to the base adapter's item click listener
 * along with the row position and the JSON item.
 */
package com.zj.sister.adapter.shop;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemDayTaskBinding;
import com.zj.sister.presenter.shop.DayTaskPresenter;
import com.zj.sister.utils.StringUtil;

import org.json.JSONObject;

/**
 * 日常任务
 */
public class DayTaskAdapter extends SmartAdapter<JSONObject> {
    private final DayTaskPresenter presenter;

    public DayTaskAdapter(Context context, DayTaskPresenter presenter) {
        super(context);
        setFooterStatus(-1);
        this.presenter = presenter;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup viewGroup) {
        return UiItemDayTaskBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup, false);
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, final int position, final JSONObject item) {
        // Only positions that the base adapter reports as item rows are bound; any other position
        // gets nothing from this method.
        if (isItemView(position)) {
            final UiItemDayTaskBinding binding = (UiItemDayTaskBinding) holder.binding;

            // optString yields an empty string for a missing key, so a row with no title still
            // shows the bold label. Html.fromHtml turns the <b> tag into bold text.
            String title = "<b>任务名称：</b>" + item.optString("title");
            binding.tvTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

            String desc = "<b>任务说明：</b>" + item.optString("description");
            binding.tvContent.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY));

            // Visibility is set in both branches because row views are recycled, so a view hidden
            // for one item must be shown again for the next.
            if (StringUtil.isEmpty(item.optString("description2"))) {
                binding.tvDesc.setVisibility(View.GONE);
            } else {
                binding.tvDesc.setVisibility(View.VISIBLE);
                String desc2 = "<b>任务说明2：</b>" + item.optString("description2");
                binding.tvDesc.setText(Html.fromHtml(desc2, Html.FROM_HTML_MODE_LEGACY));
            }

            String publish = "<b>发布时间：</b>" + item.optString("publish_time");
            binding.tvStart.setText(Html.fromHtml(publish, Html.FROM_HTML_MODE_LEGACY));

            if (StringUtil.isEmpty(item.optString("account_end_time"))) {
                binding.tvEnd.setVisibility(View.GONE);
            } else {
                binding.tvEnd.setVisibility(View.VISIBLE);
                String endTime = "<b>授权到期时间：</b>" + item.optString("account_end_time");
                binding.tvEnd.setText(Html.fromHtml(endTime, Html.FROM_HTML_MODE_LEGACY));
            }

            // optInt returns 0 when account_status is absent, which matches no status branch and
            // hides the button.
            int accountStatus = item.optInt("account_status");
            // Reset to visible first, because an earlier bind of this recycled view may have
            // hidden it.
            binding.tvAction.setVisibility(View.VISIBLE);
            if (accountStatus == 1) {
                binding.tvAction.setText("绑定账号");
                binding.tvAction.setBorderColor(0xff4e9af5);
                // The lambda captures this bind's position and item, so the listener has to be
                // replaced on every bind, and every branch that shows the button does this.
                binding.tvAction.setOnClickListener(v -> {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(binding.tvAction, position, item);
                    }
                });
            } else if (accountStatus == 2 && item.optInt("type") <= 4) {
                String str = "已完成";
                if (item.optInt("type") == 3) {
                    str = "暂无任务";
                } else if (item.optInt("type") == 4) {
                    str = "暂无朋友圈";
                }

                binding.tvAction.setText(str);
                binding.tvAction.setBorderColor(0xff4caf50);
                // Clearing the listener stops a recycled view from still firing the click handler
                // left by an earlier status 1 or 3 item.
                binding.tvAction.setOnClickListener(null);
            } else if (accountStatus == 3) {
                binding.tvAction.setText("去发布");
                binding.tvAction.setBorderColor(ContextCompat.getColor(context,R.color.theme_color));
                binding.tvAction.setOnClickListener(v -> {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(binding.tvAction, position, item);
                    }
                });
            } else {
                binding.tvAction.setVisibility(View.GONE);
            }
        }
    }

}
