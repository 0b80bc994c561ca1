/*
 * Renders the day cells of an appointment picker. The caller supplies the available dates and the
 * selected day. Each cell compares its own date number against both to decide whether the empty
 * marker shows and which text and background colours apply. Neither setter refreshes the list, so
 * cells change only when rebound.
 */
package com.zj.sister.adapter.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemMakeDateBinding;

import java.util.List;

import org.json.JSONObject;

/**
 * 日期列表
 */
public class MakeDateAdapter extends BaseAdapter<JSONObject> {

    /**
     * Date value of the chosen cell; 0 matches no cell unless a cell's date also reads as 0.
     */
    private int selectedDay = 0;
    private List<Integer> dateArr;//可用日期

    public MakeDateAdapter(Context context) {
        super(context);
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public void setDateArr(List<Integer> dateArr) {
        this.dateArr = dateArr;
    }

    /**
     * With no list set, no day is available, so every cell shows the empty marker.
     */
    public boolean isEnable(int date) {
        return dateArr != null && dateArr.contains(date);
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemMakeDateBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull JSONObject data) {
        super.onBindViewHolder(holder, position, data);
        UiItemMakeDateBinding binding = (UiItemMakeDateBinding) holder.binding;
        // Tag 2 marks a date cell; the sibling adapters use 1 for staff and 3 for time slots.
        binding.getRoot().setTag(2); //item类型，2代表日期

        binding.tvTitle.setText(data.optString("md"));
        binding.tvSub.setText(data.optString("week"));

        boolean enable = isEnable(data.optInt("date"));
        boolean selected = selectedDay == data.optInt("date");

        binding.tvEmpty.setVisibility(enable ? View.GONE : View.VISIBLE);
        // Selection wins over availability: a selected cell is white on purple even when
        // unavailable. Otherwise available text is dark grey and unavailable text is light grey.
        int textColor = selected ? 0xFFFFFFFF : (enable ? 0xFF222222 : 0xFFDDDDDD);
        binding.tvTitle.setTextColor(textColor);
        binding.tvSub.setTextColor(textColor);

        int backgroundColor = selected ? 0xFFB68DD2 : 0xFFFFFFFF;
        binding.getRoot().setBackgroundColor(backgroundColor);
    }
}
