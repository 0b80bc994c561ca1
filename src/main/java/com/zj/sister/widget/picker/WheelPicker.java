/*
 * Base for bottom popups made of side-by-side ListView columns in single-choice mode, where the
 * checked row is the selection. Subclasses add columns and items in their constructors, refill
 * later columns in onColumnPicked, and read results with selected and text in onConfirm. Style
 * setters only store values; show applies them to every column before the dialog appears, while
 * the button bar and column order are fixed when the content is first built.
 */
package com.zj.sister.widget.picker;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.zj.sister.utils.ToolsUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择器基类：一列或多列选项（单选列表，点一行即选中），上方“取消”“确定”，确定时交给 onConfirm。
 * setOffset：选中行上下各显示几行（选中行滚到中间）；setLineColor：行间分割线颜色；
 * setTextColor：选中行和“确定”的文字颜色（其余行灰色）；setTextSize：文字大小（sp）。
 */
public abstract class WheelPicker extends BottomPopup<View> {
    private final List<ListView> columns = new ArrayList<>();
    private final int rowHeight;
    /**
     * Rows shown above and below the checked row, so a column is 2 * offset + 1 rows tall.
     */
    private int offset = 2;
    private float textSize = 16;
    private int textColor = Color.BLACK;
    private int lineColor = 0xFFDDDDDD;

    public WheelPicker(Activity activity) {
        super(activity, true);
        // Each row is 40dp, and column height and scroll position are multiples of it.
        rowHeight = ToolsUtils.dp2px(activity, 40);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    public void setLineColor(@ColorInt int lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * 选中的各项交给回调。
     */
    protected abstract void onConfirm();

    /**
     * 某列点中了一行，后面的列可据此换数据。
     */
    protected void onColumnPicked(int column) {
    }

    protected void addColumn() {
        ListView column = new ListView(activity);
        column.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final int index = columns.size();
        // The index is captured at creation, so columns must be added in display order; the tapped
        // row is already checked when the hook runs.
        column.setOnItemClickListener((parent, view, position, id) -> onColumnPicked(index));
        columns.add(column);
    }

    protected void setItems(int column, List<String> items) {
        // Resource id 0 is never inflated because getView builds each row itself.
        columns.get(column).setAdapter(new ArrayAdapter<String>(activity, 0, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Recycled rows are restyled on every bind, so style changes show after
                // notifyDataSetChanged.
                CheckedTextView view = convertView != null ? (CheckedTextView) convertView : new CheckedTextView(activity);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
                view.setGravity(Gravity.CENTER);
                view.setTextSize(textSize);
                // Checked rows use textColor and all other rows the gray fallback.
                view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{textColor, 0xFF999999}));
                view.setText(getItem(position));
                return view;
            }
        });
    }

    /**
     * 选中某列的第 position 行并滚到中间；超出范围则该列不选。
     */
    protected void select(int column, int position) {
        ListView view = columns.get(column);
        if (position >= 0 && position < view.getCount()) {
            view.setItemChecked(position, true);
            // Putting the row offset rows below the top centres it: offset 2 with 40dp rows places
            // it 80dp down, with two rows above and two below.
            view.setSelectionFromTop(position, offset * rowHeight);
        } else {
            view.clearChoices();
        }
    }

    protected int selected(int column) {
        // Returns -1 when the column has no checked row.
        return columns.get(column).getCheckedItemPosition();
    }

    protected String text(int column) {
        // Returns null when nothing is checked, so callers check selected first.
        return (String) columns.get(column).getItemAtPosition(selected(column));
    }

    protected ListView column(int column) {
        return columns.get(column);
    }

    protected static List<String> names(JSONArray array, String key) {
        List<String> names = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not objects show their own string value, and a null array yields an
            // empty list.
            names.add(item == null ? array.optString(i) : item.optString(key));
        }
        return names;
    }

    @Override
    public void show() {
        for (int i = 0; i < columns.size(); i++) {
            ListView column = columns.get(i);
            // Sizing and dividers are reapplied on each show, so setter calls made after
            // construction take effect.
            column.setLayoutParams(new LinearLayout.LayoutParams(0, rowHeight * (2 * offset + 1), 1));
            column.setDivider(new ColorDrawable(lineColor));
            column.setDividerHeight(1);
            ((BaseAdapter) column.getAdapter()).notifyDataSetChanged();
            // Selecting the checked row again scrolls it back to the middle for the current
            // offset, or clears the column if nothing is checked.
            select(i, selected(i));
        }
        // On the first call this builds the content, which places the already sized columns in
        // their row.
        super.show();
    }

    @Override
    protected View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(button("取消", 0xFF666666, v -> dismiss()));
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        // The confirm color is the textColor at the first show, and later setTextColor calls do
        // not repaint it; the popup is dismissed before onConfirm runs.
        bar.addView(button("确定", textColor, v -> {
            dismiss();
            onConfirm();
        }));
        root.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        // Columns added after the first show are not placed in this row.
        for (ListView column : columns) {
            row.addView(column);
        }
        root.addView(row);
        return root;
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        int padding = ToolsUtils.dp2px(activity, 15);
        button.setPadding(padding, padding, padding, padding);
        button.setTextSize(15);
        button.setTextColor(color);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
