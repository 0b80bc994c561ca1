/*
 * Single-column wheel picker over a JSON array: each entry shows its key field, or its own string
 * value when it is not an object, and confirm reports the checked text and index.
 */
package com.zj.sister.widget.picker;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 单列选择器：选项为各 JSONObject 的 key 字段，确定后回调选中的文字和下标。
 */
public class OptionPicker extends WheelPicker {
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, JSONArray data, String key) {
        super(activity);
        addColumn();
        reloadData(data, key);
    }

    public OptionPicker(Activity activity, List<JSONObject> data, String key) {
        // The list form is wrapped in a JSONArray and follows the same path.
        this(activity, new JSONArray(data), key);
    }

    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    /**
     * 换一组选项，选中第一项。
     */
    public void reloadData(JSONArray data, String key) {
        setItems(0, names(data, key));
        // An empty list leaves the column unchecked, so confirm reports nothing until rows exist.
        select(0, 0);
    }

    public void setSelectedIndex(int index) {
        // An index outside the list clears the selection, and confirm then reports nothing.
        select(0, index);
    }

    @Override
    protected void onConfirm() {
        int index = selected(0);
        if (index >= 0 && onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(text(0), index);
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(String text, int index);
    }
}
