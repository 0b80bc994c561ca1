/*
 * Shows each article record as a single text row holding its title, with footer and non-item
 * positions handled by SmartAdapter.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemTextBinding;

import org.json.JSONObject;

public class ArticleAdapter extends SmartAdapter<JSONObject> {

    public ArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);
        // Positions that are not item views get only the superclass binding and no title.
        if (isItemView(position)) {
            ((UiItemTextBinding) holder.binding).getRoot().setText(item.optString("title"));

        }
    }
}
