/*
 * Binds each activity record into a list row with an optional cover image, the title, the
 * description, the date range and a status line. The parent SmartAdapter provides the footer texts
 * and the isItemView check that separates data rows from other positions. When channel is
 * positive, each row also gets one name line and one progress bar line per entry in the record's
 * prize array. These views are built in code on every bind.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemActivityBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UiFactory;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityAdapter extends SmartAdapter<JSONObject> {

    /**
     * Set once in the constructor and only checked for being greater than zero, which decides
     * whether prize progress rows are built.
     */
    private final int channel;

    public ActivityAdapter(Context context, int channel) {
        super(context);
        // Footer texts for the loading, no-more-data and empty states, in the order the parent's
        // setFooterStr takes them.
        setFooterStr("加载中...", "一 暂无更多数据啦 一", "暂无数据~");
        this.channel = channel;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemActivityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);
        // Only data positions are bound here; other positions are left to the superclass call
        // above.
        if (isItemView(position)) {
            UiItemActivityBinding binding = (UiItemActivityBinding) holder.binding;
            //封面
            binding.ivIcon.getLayoutParams().height = ToolsUtils.M_SCREEN_WIDTH / 3;
            String titleImg = item.optString("title_img");
            // An empty title_img hides the cover entirely, so no image load is started for that
            // row.
            binding.ivIcon.setVisibility(StringUtil.isEmpty(titleImg) ? View.GONE : View.VISIBLE);
            if (!StringUtil.isEmpty(titleImg)) {
                // Rounds only the top two corners so the cover sits flush on the card's top edge.
                binding.ivIcon.setRadius(20, 20, 0, 0);
                GlideUtil.loadImg(context, Const.getUrl(titleImg), binding.ivIcon);
            }
            //标题
            String title = item.optString("title");
            binding.tvTitle.setText(title);
            //简介
            binding.tvSub.setText(MessageFormat.format("活动简介：{0}", item.optString("description")));
            //日期
            String startDate = item.optString("start_date");
            String endDate = item.optString("end_date");
            binding.tvDate.setText(MessageFormat.format("活动时间：{0} - {1}", startDate, endDate));
            //状态 0未开始，1进行中，其余已结束
            int status = item.optInt("status");
            // Any status value other than 0 or 1 falls into the ended branch.
            if (status == 1) {
                // opt returns null only when the key is absent; an explicit JSON null is stored as
                // JSONObject.NULL and therefore also counts as joined.
                if (item.opt("join_status") != null) {
                    binding.tvStatus.setText("活动状态：已参与");
                } else {
                    binding.tvStatus.setText("活动状态：进行中");
                }
            } else if (status == 0) {
                binding.tvStatus.setText("活动状态：未开始");
            } else {
                binding.tvStatus.setText("活动状态：已结束");
            }
            //奖品进度
            binding.llContent.removeAllViews();
            // The container is cleared just before this check because holders are recycled, so
            // without that step prize rows from a previously bound record would pile up.
            if (channel > 0) {
                JSONArray prize = item.optJSONArray("prize");
                // A missing or non-array prize field yields null and the loop simply adds nothing.
                for (int i = 0; prize != null && i < prize.length(); i++) {
                    JSONObject pItem = prize.optJSONObject(i);
                    int padding = ToolsUtils.dp2px(context, 10);
                    //标题
                    String prizeName = pItem.optString("prize_name");
                    AppCompatTextView name = UiFactory.createBoldTextView(context, MessageFormat.format("活动：{0}", prizeName), 11, 0xffb179d6);

                    name.setPadding(padding, 0, padding, 0);
                    binding.llContent.addView(name);

                    LinearLayout line = new LinearLayout(context);
                    line.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(padding, ToolsUtils.dp2px(context, 2), padding, ToolsUtils.dp2px(context, 5));
                    line.setGravity(Gravity.CENTER_VERTICAL);
                    line.setLayoutParams(params);
                    // Integer progress in the range 0 to 100, for example get_num 3 and can_num 8
                    // gives 3*100/8 = 37 after truncation; get_num 10 and can_num 8 is capped at
                    // 100; can_num 0 or missing leaves 0 and avoids division by zero.
                    int getNum = pItem.optInt("get_num");
                    int canNum = pItem.optInt("can_num");
                    int percent = 0;
                    if (canNum > 0) {
                        percent = getNum > canNum ? 100 : (getNum * 100 / canNum);
                    }

                    ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                    // Zero width with weight 1 lets the bar take all horizontal space left over by
                    // the 30dp percent label.
                    progressBar.setLayoutParams(new LinearLayout.LayoutParams(0, ToolsUtils.dp2px(context, 8), 1));
                    progressBar.setProgressDrawable((LayerDrawable) ContextCompat.getDrawable(context, R.drawable.custom_progress_bar));
                    progressBar.setMax(100);
                    progressBar.setProgress(percent);
                    line.addView(progressBar);

                    AppCompatTextView mTvPercent = UiFactory.createBoldTextView(context, MessageFormat.format("{0}%", percent), 11, 0xffb179d6);
                    mTvPercent.setLayoutParams(new ViewGroup.LayoutParams(ToolsUtils.dp2px(context, 30), ViewGroup.LayoutParams.WRAP_CONTENT));
                    line.addView(mTvPercent);
                    mTvPercent.setGravity(Gravity.END);

                    binding.llContent.addView(line);
                }
            }
        }
    }
}
