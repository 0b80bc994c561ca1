/*
 * Shows each course record's grade name and summary in a two-line row, with the texts set through
 * TextUtil.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemCourseBinding;
import com.zj.sister.utils.TextUtil;

import org.json.JSONObject;

public class CourseAdapter extends BaseAdapter<JSONObject> {
    public CourseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemCourseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        // The base binding runs first; the two texts are then set on the cast course binding.
        super.onBindViewHolder(holder, position, item);
        UiItemCourseBinding binding = (UiItemCourseBinding) holder.binding;

        TextUtil.setText(binding.itemTitle, item.optString("grade_name"));
        TextUtil.setText(binding.itemContent, item.optString("grade_summary"));
    }
}
