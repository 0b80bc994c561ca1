/*
 * Lists credit score changes, one row per record: a date rebuilt from the compact create_date, a
 * source label looked up by number and a signed score.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiItemCreditBinding;

import java.text.MessageFormat;

import org.json.JSONObject;

public class CreditAdapter extends SmartAdapter<JSONObject> {

    /**
     * Indexed directly by the source field; index 0 maps to an empty label and 1 to 6 map to named
     * sources.
     */
    private final String[] sourceArr = new String[]{"", "履约", "爽约", "签到", "兑换", "答题", "人工"};

    public CreditAdapter(Context context) {
        super(context, true);
        setFooterStatus(-1);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemCreditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject item) {
        super.onBindViewHolder(holder, position, item);
        UiItemCreditBinding binding = (UiItemCreditBinding) holder.binding;

        String datetime = item.optString("create_date");
        // create_date is split 4, 2 and 2 characters into year, month and day joined with dashes;
        // a string shorter than 8 characters makes substring throw.
        binding.itemDate.setText(MessageFormat.format("日期：{0}-{1}-{2}", datetime.substring(0, 4), datetime.substring(4, 6), datetime.substring(6, 8)));

        int source = item.optInt("source");
        // Values above 6 show a generic label; a negative source would index out of bounds.
        binding.itemTitle.setText(source > 6 ? "其他" : sourceArr[source]);

        int type = item.optInt("type");
        // type 1 prefixes a plus and any other type a minus, so score 5 with type 2 shows as -5分.
        binding.itemContent.setText(MessageFormat.format("{0}{1}分", type == 1 ? "+" : "-", item.optInt("score")));
    }
}
