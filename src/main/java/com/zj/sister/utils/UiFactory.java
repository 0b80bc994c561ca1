/*
 * Builds preconfigured widgets in code: option pickers styled with the theme color, tab-style
 * radio buttons, and sized, colored text views. Each method creates a fresh view, applies fixed
 * styling and returns it without attaching it, so the caller places it in a layout.
 */
package com.zj.sister.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zj.sister.R;
import com.zj.sister.widget.picker.OptionPicker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UiFactory {

    /**
     * Both overloads apply the same styling and differ only in whether the options come as a
     * JSONArray or a list of JSONObject; curKey is passed to the picker unchanged.
     * Activity.getColor(int) needs API 23 or later.
     */
    public static OptionPicker initPickerView(Activity activity, JSONArray pickerData, String curKey, OptionPicker.OnOptionPickListener listener) {
        OptionPicker pickerView = new OptionPicker(activity, pickerData, curKey);
        pickerView.setOnOptionPickListener(listener);
        pickerView.setOffset(2);
        pickerView.setTextSize(14);
        pickerView.setLineColor(activity.getColor(R.color.theme_color));
        pickerView.setTextColor(activity.getColor(R.color.theme_color));
        return pickerView;
    }

    public static OptionPicker initPickerView(Activity activity, List<JSONObject> pickerData, String curKey, OptionPicker.OnOptionPickListener listener) {
        OptionPicker pickerView = new OptionPicker(activity, pickerData, curKey);
        pickerView.setOnOptionPickListener(listener);
        pickerView.setOffset(2);
        pickerView.setTextSize(14);
        pickerView.setLineColor(activity.getColor(R.color.theme_color));
        pickerView.setTextColor(activity.getColor(R.color.theme_color));
        return pickerView;
    }


    /**
     * The color state list makes the text color follow the checked state over the check_tab
     * background. A null button drawable removes the radio circle so only text and background
     * show, and the id lets a RadioGroup report which button is checked.
     */
    public static AppCompatRadioButton getRadioButton(Context context, int id, String text) {
        AppCompatRadioButton button = new AppCompatRadioButton(context);
        button.setText(text);
        button.setId(id);
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColorStateList(context, R.color.check_text_b_theme));
        button.setButtonDrawable(null);
        button.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.check_tab));
        return button;
    }

    /**
     * Differs from getRadioButton by using one resolved text color, so checked and unchecked text
     * share a color, and by using the border_top background.
     */
    public static AppCompatRadioButton createRadioButton(Context context, int id, String text) {
        AppCompatRadioButton btn = new AppCompatRadioButton(context);
        btn.setText(text);
        btn.setId(id);
        btn.setTextSize(14);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(ContextCompat.getColor(context, R.color.theme_tab));
        btn.setButtonDrawable(null);//清除按钮
        btn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.border_top));
        return btn;
    }

    /**
     * textSize is in sp and color is a resolved ARGB value, not a resource id. Text that
     * StringUtil.isEmpty accepts is left unset.
     */
    public static AppCompatTextView createTextView(Context context, String str, int textSize, int color) {
        AppCompatTextView textView = new AppCompatTextView(context);
        if (!StringUtil.isEmpty(str)) {
            textView.setText(str);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * str must be non-null; one bold span covers the whole string from 0 to its length, and
     * passing null to createTextView keeps the text from being set twice.
     */
    public static AppCompatTextView createBoldTextView(Context context, String str, int textSize, int color) {
        AppCompatTextView textView = createTextView(context, null, textSize, color);
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        return textView;
    }
}
