/*
 * Checks widget behaviour under Robolectric on a bare Activity. Tag layouts are checked and
 * clicked. Picker dialogs are opened, and their ListView columns are found in the latest dialog's
 * view tree, tapped and confirmed. RecyclerViews are laid out at a fixed size so each row's
 * decoration offsets can be read. Picker and tag listeners append to `picked`, which the
 * assertions compare against exact lists.
 */
package com.zj.sister.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zj.sister.adapter.CreditAdapter;
import com.zj.sister.adapter.RankingPrimaryAdapter;
import com.zj.sister.adapter.StudyAdapter;
import com.zj.sister.adapter.make.TagButtonAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.GridItemDecoration;
import com.zj.sister.widget.flowlayout.TagFlowLayout;
import com.zj.sister.widget.picker.AddressPicker;
import com.zj.sister.widget.picker.OptionPicker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The widget rules the jobs rest on: tag checking and clicks, what the pickers hand back, the
 * item decorations' offsets, the grid's full-width footer and the rows a list adapter redraws.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Built up to the resumed state for each test instance; every widget and dialog here is
     * created on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> picked = new ArrayList<>();

    /** What the user sees of a tag: its text colour and background fill. */
    private static List<Integer> look(View tag) {
        // getCurrent resolves a state-list background to the drawable for the tag's present state,
        // so checked and unchecked tags read differently. Only ColorDrawable and GradientDrawable
        // fills are handled; any other type fails the cast.
        Drawable bg = tag.getBackground().getCurrent();
        int fill = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : ((GradientDrawable) bg).getColor().getDefaultColor();
        return Arrays.asList(((TextView) tag).getCurrentTextColor(), fill);
    }

    /** The tag at `picked` differs in text colour and fill from every other tag. */
    private static void assertPicked(TagFlowLayout tags, int picked) {
        List<Integer> on = look(tags.getChildAt(picked));
        for (int i = 0; i < tags.getChildCount(); i++) {
            List<Integer> off = look(tags.getChildAt(i));
            // Both text colour and fill must differ for every other tag; a tag that differs in
            // only one of them fails.
            if (i != picked) assertTrue(i + " looks like " + picked, !on.get(0).equals(off.get(0)) && !on.get(1).equals(off.get(1)));
        }
    }

    @Test
    public void tagFlowLayoutChecksThePickedTag() throws Exception {
        TagFlowLayout tags = new TagFlowLayout(activity);
        tags.setAdapter(new RankingPrimaryAdapter(Arrays.asList("员工收入榜", "老客复约榜", "门店复约榜")));
        tags.setOnTagClickListener((view, position, parent) -> picked.add(position));
        // The initial check does not fire the click listener, since picked holds only the later
        // click.
        tags.setCheckedPos(0);
        assertPicked(tags, 0);
        // One click both reports position 2 and moves the check, with no setCheckedPos call in
        // between.
        tags.getChildAt(2).performClick();
        assertEquals(Collections.singletonList(2), picked);
        assertPicked(tags, 2);

        // tags with their own click report through their adapter; the screen checks them
        picked.clear();
        TagButtonAdapter skus = new TagButtonAdapter();
        // This adapter reports clicks itself, passing the item's JSONObject as data.
        skus.setOnItemClickListener((v, position, data) -> picked.add(position + ":" + ((JSONObject) data).optString("type_name")));
        tags.setAdapter(skus);
        // Setting data after setAdapter rebuilds the children, one per object, with each label
        // padded by a space on each side.
        skus.setTagData(Arrays.asList(new JSONObject("{\"type_name\":\"美甲\"}"), new JSONObject("{\"type_name\":\"美睫\"}")));
        assertEquals(2, tags.getChildCount());
        assertEquals(" 美睫 ", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("1:美睫"), picked);
        // The check is set by an explicit call after the click rather than moved by the click.
        tags.setCheckedPos(1);
        assertPicked(tags, 1);
    }

    /**
     * A depth-first walk collects v and every descendant that is an instance of type, in child
     * order.
     */
    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The columns of the picker shown last. */
    private static List<View> columns() {
        // Runs the pending main-looper work so the dialog just shown has built its views before
        // they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> out = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, out);
        return out;
    }

    private static void tap(ListView column, int row) {
        // performItemClick needs a row view, so one is made from the adapter; the row index is
        // also passed as the id.
        column.performItemClick(column.getAdapter().getView(row, null, column), row, row);
    }

    private static void confirm() {
        List<View> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, texts);
        for (View t : texts) {
            // Every TextView showing the confirm label is clicked, not just the first.
            if ("确定".contentEquals(((TextView) t).getText())) t.performClick();
        }
    }

    private static List<Object> items(View column) {
        List<Object> out = new ArrayList<>();
        ListView list = (ListView) column;
        // Reads through the list's adapter, so the result shows what the column currently offers.
        for (int i = 0; i < list.getCount(); i++) out.add(list.getItemAtPosition(i));
        return out;
    }

    @Test
    public void pickersHandBackThePickedIndexAndText() throws Exception {
        OptionPicker option = new OptionPicker(activity, new JSONArray("[{\"title\":\"服务态度\"},{\"title\":\"卫生\"},{\"title\":\"其他\"}]"), "title");
        option.setOnOptionPickListener((text, index) -> picked.add(text + index));
        // Selected before show(), and the column opens with row 1 checked.
        option.setSelectedIndex(1);
        option.show();
        ListView column = (ListView) columns().get(0);
        assertEquals(1, column.getCheckedItemPosition());
        // Tapping row 2 and confirming hands back that row's title followed by its index 2, and
        // closes the dialog.
        tap(column, 2);
        confirm();
        assertEquals(Collections.singletonList("其他2"), picked);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        picked.clear();
        JSONObject all = new JSONObject("{\"name\":\"全部\",\"list\":[{\"name\":\"上海\",\"list\":[{\"name\":\"一店\"},{\"name\":\"二店\"}]},"
                + "{\"name\":\"杭州\",\"list\":[{\"name\":\"三店\"}]}]}");
        // One top-level entry holds two cities with two and one stores; the third argument is null
        // here.
        AddressPicker address = new AddressPicker(activity, Collections.singletonList(all), null);
        // The first column is hidden, leaving the single top-level entry implied.
        address.setHideProvince(true);
        address.setOnAddressPickListener((p, c, i) -> picked.add(p + "," + c + "," + i));
        // Indices (0, 1, 0) select the second city, so the third column starts with that city's
        // single store.
        address.setSelectedIndex(0, 1, 0);
        address.show();
        List<View> cols = columns();
        assertEquals(View.GONE, cols.get(0).getVisibility());
        assertEquals(Collections.singletonList("三店"), items(cols.get(2)));
        // Tapping city 0 refills the store column with that city's two stores before one is
        // picked.
        tap((ListView) cols.get(1), 0);
        assertEquals(Arrays.asList("一店", "二店"), items(cols.get(2)));
        tap((ListView) cols.get(2), 1);
        confirm();
        // The listener receives indices, not names: 0 for the top entry, 0 for the city and 1 for
        // the store.
        assertEquals(Collections.singletonList("0,0,1"), picked);
    }

    /** Lays the adapter's rows out and returns each row's offsets. */
    private List<Rect> offsets(RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration decoration, StudyAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
        // An exact 1200 by 20000 size is tall enough that every row of these adapters is laid out,
        // giving one Rect per row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 20000);
        List<Rect> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect r = new Rect();
            // Fills r with the insets the decorations assign to that child.
            manager.calculateItemDecorationsForChild(list.getChildAt(i), r);
            out.add(r);
        }
        return out;
    }

    private StudyAdapter study(boolean footer) throws Exception {
        StudyAdapter adapter = new StudyAdapter(activity, 0);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) items.add(new JSONObject().put("title", "课程" + i));
        // Seven rows; when a footer is requested it adds an eighth row after them.
        adapter.addData(items, 1);
        if (footer) {
            adapter.setFooterStr(1, "没有更多了");
            adapter.setFooterStatus(1);
        }
        return adapter;
    }

    @Test
    public void decorationsSpaceItemsAndTheGridFooterSpansTheRow() throws Exception {
        // Vertical dividers are 1 px under each row, with none under the last row (index 6).
        List<Rect> list = offsets(new LinearLayoutManager(activity), new DividerItemDecoration(activity, RecyclerView.VERTICAL, "#F0F0F0"), study(false));
        assertEquals(new Rect(0, 0, 0, 1), list.get(0));
        assertEquals(new Rect(0, 0, 0, 0), list.get(6));
        // Horizontal dividers go on the right instead.
        list = offsets(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false), new DividerItemDecoration(activity, RecyclerView.HORIZONTAL, "#F0F0F0"), study(false));
        assertEquals(new Rect(0, 0, 1, 0), list.get(0));

        // 3 columns, 30 px between columns and 20 px between rows: each column gives up 20 px (40 with edges)
        list = offsets(new GridLayoutManager(activity, 3), new GridItemDecoration(30, 20), study(false));
        // Worked example: 30 × (3 − 1) / 3 = 20 px per column, split 0+20, 10+10 and 20+0 across
        // the three columns. Item 3 starts the second row and gets the 20 px row gap on top.
        assertEquals(Arrays.asList(new Rect(0, 0, 20, 0), new Rect(10, 0, 10, 0), new Rect(20, 0, 0, 0), new Rect(0, 20, 20, 0)),
                list.subList(0, 4));
        // With edges on, each column gives up 30 × (3 + 1) / 3 = 40 px, split 30+10, 20+20 and
        // 10+30. The first row gets 20 px above, every row gets 20 px below, and so item 3 has top
        // 0.
        list = offsets(new GridLayoutManager(activity, 3), new GridItemDecoration(30, 20, 0xFFFFFFFF, true), study(false));
        assertEquals(Arrays.asList(new Rect(30, 20, 10, 20), new Rect(20, 20, 20, 20), new Rect(10, 20, 30, 20), new Rect(30, 0, 10, 20)),
                list.subList(0, 4));

        StudyAdapter adapter = study(true);
        // The footer at position 7 spans all four columns, while each item keeps one.
        GridEmptyLayoutManager grid = new GridEmptyLayoutManager(adapter, 4);
        list = offsets(grid, new GridItemDecoration(26, 26, 0xFFFFFFFF, false), adapter);
        assertEquals(8, list.size());
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(6));
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(7));
        // The full-width footer takes no side offsets, only the 26 px row gap above it.
        assertEquals(new Rect(0, 26, 0, 0), list.get(7));
    }

    @Test
    public void adapterWithAHeaderNotifiesTheRowsBelowIt() throws Exception {
        CreditAdapter adapter = new CreditAdapter(activity);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                events.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start + "+" + count);
            }
        });
        // Only the later calls appear in events; this one reports nothing through the two recorded
        // callbacks.
        adapter.addData(Arrays.asList(new JSONObject(), new JSONObject()), 1);
        // Row 0 is the header, so with two items at rows 1 and 2 the appended item is inserted at
        // 3.
        adapter.addNewData(Collections.singletonList(new JSONObject()));
        // Item index 0 is redrawn as row 1, one past the header.
        adapter.updateItem(0, new JSONObject());
        assertEquals(Arrays.asList("inserted 3+1", "changed 1+1"), events);
    }
}
