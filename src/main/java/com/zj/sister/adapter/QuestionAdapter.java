/*
 * Renders a questionnaire in which each item is a question: its name becomes the title, and its
 * options array becomes a column of radio buttons inside the item's group. The radio buttons are
 * rebuilt on every bind, each labelled with name and number as HTML and tagged with its number
 * string. Code reading the checked button can recover the option's number from that tag.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.base.SmartAdapter;
import com.zj.sister.databinding.UiViewQuestionBinding;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.ToolsUtils;

import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionAdapter extends SmartAdapter<JSONObject> {

    public QuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiViewQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, JSONObject data) {
        super.onBindViewHolder(holder, position, data);
        // Positions that are not item views get only the base binding and stop here, before the
        // cast to the question layout.
        if (!isItemView(position)) return;
        UiViewQuestionBinding binding = (UiViewQuestionBinding) holder.binding;
        binding.tvTitle.setText(data.optString("name"));
        JSONArray options = data.optJSONArray("options");
        // Clears the radio buttons left from a previous question when the holder is recycled.
        binding.rgTab.removeAllViews();
        // A missing options array leaves the group empty rather than failing.
        for (int i = 0; options != null && i < options.length(); i++) {
            JSONObject option = options.optJSONObject(i);
            AppCompatRadioButton radioButton = new AppCompatRadioButton(getContext());
            // Each option row is full width and 65dp tall.
            int minimumHeight = ToolsUtils.dp2px(getContext(), 65);
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minimumHeight);
            radioButton.setLayoutParams(layoutParams);
            String name = option.optString("name");
            String number = option.optString("number");
            TextUtil.setHtml(radioButton, MessageFormat.format("{0}、{1}", name, number));
            radioButton.setTag(number);
            radioButton.setButtonDrawable(R.drawable.check_radio_green);
            binding.rgTab.addView(radioButton);
        }
    }
}
