/*
 * Binds practice and assessment task rows from JSON objects, with the look chosen by the type
 * given at construction. Type 0 shows only a cover and title. Any other type adds a coloured
 * "[练习]" or "[考核]" prefix, a status label and an action button. A click on the whole row passes
 * the adapter type as the listener's second argument. The button click, when enabled, passes the
 * row position instead.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemStudyBinding;
import com.zj.sister.network.Const;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.TextUtil;

import org.json.JSONObject;

/**
 * 练习/考核任务
 */

public class StudyAdapter extends BaseAdapter<JSONObject> {
    /**
     * Fixed for the adapter: 0 selects the plain title layout, and every other value selects the
     * task layout.
     */
    private final int type;

    public StudyAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemStudyBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position, JSONObject item) {
        // getItem(position) is read when the click happens, using the position captured when the
        // row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, type, getItem(position));
        });
        UiItemStudyBinding binding = (UiItemStudyBinding) holder.binding;
        GlideUtil.loadImg(context, Const.getUrl(item.optString("cover")), binding.ivAvatar);
        if (type == 0) {
            TextUtil.setText(binding.tvTitle, " " + item.optString("title"));
        } else {
            binding.tvStatus.setGravity(Gravity.START);
            // The prefix word comes from the item's own "type" field: 1 gives 练习 and any other
            // value gives 考核. The HTML font tag colours it before the image name.
            String prefix = "<font color='#FF6347'>[" + (item.optInt("type") == 1 ? "练习" : "考核") + "]</font>";
            TextUtil.setHtml(binding.tvTitle
                    , Html.fromHtml(prefix + item.optString("img_name"), Html.FROM_HTML_MODE_LEGACY));
            //任务状态
            int task_status = item.optInt("task_status");
            // task_status 0 reads 待完成, 1 reads 待点评 and any other value reads 已完结, each with its
            // own colour on the next line. optInt returns 0 for a missing field, so such items
            // show as 待完成.
            binding.tvStatus.setText(task_status == 0 ? "待完成" : (task_status == 1 ? "待点评" : "已完结"));
            binding.tvStatus.setTextColor(task_status == 0 ? 0xFFFF6347 : (task_status == 1 ? 0xFFB68DD2 : 0xFF008000));
            binding.tvStatus.setVisibility(View.VISIBLE);
            //操作方式
            int style_type = item.optInt("style_type");
            // When style_type is 1 the button reads 转上手款 and gets its own click listener.
            // Otherwise the label follows task_status: 立即开始 for 0 and 点击查看 for anything else, and
            // setClickable(false) is applied.
            binding.tvBtn.setText(style_type == 1 ? "转上手款" : (task_status == 0 ? "立即开始" : "点击查看"));
            if (style_type == 1)
                binding.tvBtn.setOnClickListener(view -> {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, position, getItem(position));
                });
            binding.tvBtn.setClickable(style_type == 1);
            binding.tvBtn.setVisibility(View.VISIBLE);
        }
    }
}
