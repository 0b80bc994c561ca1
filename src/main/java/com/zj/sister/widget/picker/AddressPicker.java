/*
 * Three linked wheel columns over a JSON tree: column 0 lists the top level, column 1 the "list"
 * children of the chosen top item, column 2 the children of the chosen second item. Every
 * selection goes through setSelectedIndex, which refills each lower column from the new choice
 * before selecting in it.
 */
package com.zj.sister.widget.picker;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 三级联动选择器：省 → "list" 市 → "list" 区/项，都按 key 字段（null 时为 "name"）显示，
 * 确定后回调三列的下标。
 */
public class AddressPicker extends WheelPicker {
    private final JSONArray provinces;
    private final String key;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<JSONObject> provinces, String key) {
        super(activity);
        this.provinces = new JSONArray(provinces);
        this.key = key == null ? "name" : key;
        addColumn();
        addColumn();
        addColumn();
        setItems(0, names(this.provinces, this.key));
        setSelectedIndex(0, 0, 0);
    }

    public void setHideProvince(boolean hide) {
        // The column is hidden only from view; its selection still drives the other columns and is
        // reported on confirm.
        column(0).setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    public void setSelectedIndex(int province, int city, int item) {
        select(0, province);
        // If the province index was out of range, selected(0) is -1, optJSONObject returns null
        // and the lower columns become empty.
        JSONArray cities = children(provinces, selected(0));
        setItems(1, names(cities, key));
        select(1, city);
        setItems(2, names(children(cities, selected(1)), key));
        select(2, item);
    }

    private static JSONArray children(JSONArray parents, int index) {
        JSONObject parent = parents == null ? null : parents.optJSONObject(index);
        return parent == null ? null : parent.optJSONArray("list");
    }

    @Override
    protected void onColumnPicked(int column) {
        // 换省时市、区回到第一项，换市时区回到第一项
        if (column < 2) {
            // Picking a province resets city and item to their first rows; picking a city keeps
            // the province and resets the item; a pick in the last column needs no cascade.
            setSelectedIndex(selected(0), column == 0 ? 0 : selected(1), 0);
        }
    }

    @Override
    protected void onConfirm() {
        int province = selected(0), city = selected(1), item = selected(2);
        // Any column left unchecked, such as an empty district list, suppresses the callback.
        if (province >= 0 && city >= 0 && item >= 0 && onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(province, city, item);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(int province, int city, int item);
    }
}
