/*
 * Binds one note-task JSON object per row. Each row shows a numbered title built from the
 * presenter's staff name, a six-column image grid, a bold-labelled title and start time, the body
 * text and the tags joined by spaces. Tapping the action view passes the row position and JSON
 * item to the base adapter's item click listener.
 */
package com.zj.sister.adapter.shop;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.adapter.SquareImgAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.GridItemDecoration;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemXhsBinding;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.shop.XhsTaskPresenter;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小红书任务
 */
public class XhsTaskAdapter extends SmartAdapter<JSONObject> {
    private final XhsTaskPresenter presenter;

    public XhsTaskAdapter(Context context, XhsTaskPresenter presenter) {
        super(context);
        setFooterStatus(-1);
        this.presenter = presenter;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup viewGroup) {
        return UiItemXhsBinding.inflate(LayoutInflater.from(context),viewGroup, false);
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, final int position, final JSONObject item) {
        final UiItemXhsBinding binding = (UiItemXhsBinding) holder.binding;

        // The staff name comes from the presenter, so every row shows the same name. The number is
        // the position plus one, so the row at position 0 reads 【name】笔记任务-1.
        String nick_name = presenter.getStaff_name();
        binding.tvTitle.setText(MessageFormat.format("【{0}】笔记任务-{1}", nick_name, position + 1));

        // A fresh image adapter and layout manager are set on each bind, so a recycled grid never
        // shows the previous item's images.
        SquareImgAdapter adapter = new SquareImgAdapter(context);
        binding.recycleView.setAdapter(adapter);
        // Item decorations pile up on a RecyclerView, so the spacing decoration is added only on
        // the first bind of this view; adding it every time would widen the gaps on each reuse.
        if (binding.recycleView.getItemDecorationCount() == 0) {
            binding.recycleView.addItemDecoration(new GridItemDecoration(15, 15, 0, false));
        }
        binding.recycleView.setLayoutManager(new GridLayoutManager(context, 6));
        adapter.addData(ResponseEntityToModule.optList(item.optJSONArray("images_arr"), String.class), 0);

        String title = "<b>标题：</b>" + item.optString("title");
        binding.tvSub.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));

        String date = "<b>任务时间：</b>" + item.optString("release_start_time");
        binding.tvDate.setText(Html.fromHtml(date, Html.FROM_HTML_MODE_LEGACY));

        binding.tvContent.setText(item.optString("content"));

        JSONArray arrData = item.optJSONArray("tags_arr");
        StringBuilder builder = new StringBuilder();
        // The null check in the loop condition turns a missing tags_arr into empty text. Otherwise
        // the tags are joined with single spaces, so ["a","b"] becomes "a b".
        for (int i = 0; arrData != null && i < arrData.length(); i++) {
            builder.append(i > 0 ? " " + arrData.optString(i) : arrData.optString(i));
        }
        binding.tvTag.setText(builder.toString());

        // Position and item are captured at bind time, so the listener is replaced on every bind.
        binding.tvAction.setOnClickListener(v -> {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(binding.tvAction, position, item);
            }
        });
    }
}
