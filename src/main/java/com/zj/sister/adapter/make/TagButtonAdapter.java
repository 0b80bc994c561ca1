/*
 * Builds the tag buttons of a flow layout from JSON items, each showing its type_name padded with
 * spaces. Clicks go to a BaseAdapter listener with the tapped view, position and item, so the
 * listener has to be set before any button is pressed.
 */
package com.zj.sister.adapter.make;

import android.view.LayoutInflater;
import android.view.View;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.databinding.UiItemTagButtonBinding;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.widget.flowlayout.FlowLayout;
import com.zj.sister.widget.flowlayout.TagAdapter;

import org.json.JSONObject;

/**
 * 自定义标签按钮
 */
public class TagButtonAdapter extends TagAdapter<JSONObject> {
    protected BaseAdapter.OnItemClickListener<Object> mOnItemClickListener;

    public TagButtonAdapter(JSONObject... datas) {
        super(datas);
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener<Object> listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, JSONObject data) {
        UiItemTagButtonBinding binding = UiItemTagButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        String typeName = data.optString("type_name");
        TextUtil.setText(binding.getRoot(), String.format(" %s ", typeName));
        // Tag 0 sets these buttons apart from the staff, date and slot cells, which use 1 to 3.
        binding.getRoot().setTag(0);
        binding.getRoot().setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(binding.getRoot(), position, data);
        });

        return binding.getRoot();
    }
}
