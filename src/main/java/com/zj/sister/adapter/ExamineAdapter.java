/*
 * Binds a list of exam JSON objects to rows whose root is a FollowView. Each row shows a 1-based
 * number with the exam name, and a colored HTML label chosen from the item's integer status.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemExamineBinding;
import com.zj.sister.widget.FollowView;

import org.json.JSONObject;

public class ExamineAdapter extends BaseAdapter<JSONObject> {

    public ExamineAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemExamineBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);

        FollowView itemView = ((UiItemExamineBinding) holder.binding).getRoot();

        // Numbering starts at 1, so the item at position 0 reads "1、" followed by its name. A
        // missing name gives an empty string from optString.
        itemView.setValue((position + 1) + "、" + item.optString("name"));
        // optInt returns 0 when status is absent, so such an item falls into case 0.
        int status = item.optInt("status");
        // Only statuses 0 to 3 have a case; any other value calls setRules not at all.
        switch (status) {
            case 0:
                itemView.setRules("<font color='#0000ff'>开始考试></font>");
                break;
            case 1:
                itemView.setRules("<font color='#ff6600'>点评中></font>");
                break;
            case 2:
                itemView.setRules("<font color='#008000'>已通过></font>");
                break;
            case 3:
                itemView.setRules("<font color='#ff0000'>补考></font>");
                break;
        }
    }

}
