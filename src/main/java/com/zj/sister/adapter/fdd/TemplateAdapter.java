/*
 * Binds template rows showing the template name and its creation date after the prefix 创建于,
 * skipping positions that isItemView rejects.
 */
package com.zj.sister.adapter.fdd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemTemplateBinding;

import java.text.MessageFormat;

import org.json.JSONObject;

/**
 * 模板列表
 */
public class TemplateAdapter extends SmartAdapter<JSONObject> {
    public TemplateAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull JSONObject data) {
        if (isItemView(position)) {
            UiItemTemplateBinding binding = (UiItemTemplateBinding) holder.binding;

            String name = data.optString("name");
            binding.tvTitle.setText(name);

            String createDate = data.optString("create_date");
            // create_date is shown exactly as delivered, without parsing; a missing date leaves
            // only the prefix.
            binding.tvDate.setText(MessageFormat.format("创建于 {0} ", createDate));

            // Clicks on the detail area and the action button are routed through the base
            // adapter's item click handling for this position.
            setItemClickView(position, binding.llDetail, binding.tvAction);
        }
    }
}
