/*
 * Binds notice items as rows with a colored confirmation tag before the title, a publish time and
 * a summary.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemNoticeBinding;
import com.zj.sister.utils.TextUtil;

import org.json.JSONObject;

public class NoticeAdapter extends BaseAdapter<JSONObject> {

    public NoticeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);

        UiItemNoticeBinding binding = (UiItemNoticeBinding) holder.binding;

        String str = "";
        // is_confirm true gives a green [已确认] tag, otherwise a red [未确认] tag. optBoolean reads a
        // missing field as false, so such notices show as unconfirmed.
        if (item.optBoolean("is_confirm")) {
            str = "<font color='#008000'>[已确认] </font>";
        } else {
            str = "<font color='#FF6347'>[未确认] </font>";
        }

        str += item.optString("title");  //  获取标题
        //  补充完成再通过Html.fromHtml
        TextUtil.setHtml(binding.itemTitle, Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));

        // The labels are added in code, so an absent create_time or summary still shows the label
        // with an empty value.
        TextUtil.setText(binding.itemDate, "发布时间：" + item.optString("create_time"));
        TextUtil.setText(binding.itemContent, "简介：" + item.optString("summary"));

    }

}
