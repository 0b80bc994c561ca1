/*
 * Three wheel columns for year, month and day, where a row index maps to its value by offset: the
 * year is START_YEAR plus the index, and month and day are the index plus one. Changing year or
 * month rebuilds the day column to that month's length and keeps the day where it fits.
 */
package com.zj.sister.widget.picker;

import android.app.Activity;

import com.zj.sister.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年月日选择器：年份 1970 至今年后 30 年，日数随年月变化，默认今天；
 * 确定后回调 "2024"、"03"、"05" 这样的年月日文字。
 */
public class DatePicker extends WheelPicker {
    private static final int START_YEAR = 1970;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
        addColumn();
        addColumn();
        addColumn();
        Calendar today = Calendar.getInstance();
        // The year range is fixed when the picker is built, from the current year at that moment.
        setItems(0, numbers(START_YEAR, today.get(Calendar.YEAR) + 30));
        setItems(1, numbers(1, 12));
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    private static List<String> numbers(int from, int to) {
        List<String> numbers = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            numbers.add(DateUtil.fillZero(i));
        }
        return numbers;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    public void setSelectedItem(int year, int month, int day) {
        // A year outside the range leaves the year column unchecked, and onConfirm then reports
        // nothing.
        select(0, year - START_YEAR);
        select(1, month - 1);
        // The day list is rebuilt to the month's length before the day is selected in it.
        setItems(2, numbers(1, DateUtil.calculateDaysInMonth(year, month)));
        select(2, day - 1);
    }

    @Override
    protected void onColumnPicked(int column) {
        // 换年或月时保留日，超过当月天数则取最后一天
        if (column < 2) {
            int year = START_YEAR + selected(0), month = selected(1) + 1;
            // No checked day counts as day 1, and a day past the new month's end is clamped, so
            // day 31 moved into a 30-day month becomes 30.
            int day = Math.min(Math.max(selected(2), 0) + 1, DateUtil.calculateDaysInMonth(year, month));
            setSelectedItem(year, month, day);
        }
    }

    @Override
    protected void onConfirm() {
        if (selected(0) >= 0 && selected(1) >= 0 && selected(2) >= 0 && onDatePickListener != null) {
            onDatePickListener.onDatePicked(text(0), text(1), text(2));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
