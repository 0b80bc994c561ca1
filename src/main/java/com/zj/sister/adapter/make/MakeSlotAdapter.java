/*
 * Shows bookable time slots, reusing the date cell layout. Each item is a time string split after
 * its second character, and the slot equal to selectedTime is highlighted.
 */
package com.zj.sister.adapter.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemMakeDateBinding;

/**
 * 时段列表
 */
public class MakeSlotAdapter extends BaseAdapter<String> {
    /**
     * Empty means no slot is chosen. The setter must not receive null, because every bind calls
     * equals on this field.
     */
    private String selectedTime = "";

    public MakeSlotAdapter(Context context) {
        super(context);
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    @Override
    public ViewBinding provideItemLayoutView(@NonNull ViewGroup parent) {
        return UiItemMakeDateBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull String data) {
        super.onBindViewHolder(holder, position, data);
        UiItemMakeDateBinding binding = (UiItemMakeDateBinding) holder.binding;
        // Tag 3 marks a time slot cell, as distinct from the staff (1) and date (2) cells.
        binding.getRoot().setTag(3); //item类型 3代表时段

        // Needs at least two characters: 0930 becomes 09:30, while a shorter string makes
        // substring throw.
        String time = data.substring(0, 2) + ":" + data.substring(2);
        binding.tvTitle.setText(time);
        binding.tvSub.setText("可预约");

        boolean selected = selectedTime.equals(data);
        int textColor = selected ? 0xFFFFFFFF : 0xFF222222;
        binding.tvTitle.setTextColor(textColor);
        binding.tvSub.setTextColor(textColor);

        int backgroundColor = selectedTime.equals(data) ? 0xFFB68DD2 : 0xFFFFFFFF;
        binding.getRoot().setBackgroundColor(backgroundColor);
    }
}
