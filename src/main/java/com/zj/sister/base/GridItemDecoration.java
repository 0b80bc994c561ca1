/*
 * Spaces grid items so that every column keeps the same width. getItemOffsets shares hSpace
 * between each item's left and right insets according to its span index, and adds vSpace above
 * later rows, or around every row when includeEdge is set. If a colour was given, onDraw paints
 * each child's inset area. Under a layout manager other than GridLayoutManager, each item is
 * treated as one full-width column with its position as its row.
 */
package com.zj.sister.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距（px）：列与列之间 hSpace，行与行之间 vSpace，各列宽度均分。
 * color 非 0 时用该色填充间隙；includeEdge 为 true 时四周边缘也留出同样的间距。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int hSpace, vSpace;
    private final boolean includeEdge;
    private final Paint paint;

    public GridItemDecoration(int hSpace, int vSpace) {
        this(hSpace, vSpace, 0, false);
    }

    public GridItemDecoration(int hSpace, int vSpace, @ColorInt int color, boolean includeEdge) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.includeEdge = includeEdge;
        if (color != 0) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            // A colour of 0 leaves paint null, which makes onDraw return at once. So fully
            // transparent black cannot be used as a fill.
            paint = null;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            // A view that has no adapter position, such as one being removed, gets no offsets at
            // all.
            return;
        }
        int spanCount = 1, column = 0, size = 1, row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            spanCount = manager.getSpanCount();
            column = lookup.getSpanIndex(position, spanCount);
            size = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Without edges, only rows after the first get vSpace on top. With edges, the first row
        // gets it on top and every row gets it below, so each gap between rows is exactly one
        // vSpace.
        int top = includeEdge ? (row == 0 ? vSpace : 0) : (row > 0 ? vSpace : 0);
        int bottom = includeEdge ? vSpace : 0;
        if (includeEdge) {
            // Example with hSpace 30 over 3 columns: column 0 gets left 30 and right 10, column 1
            // gets 20 and 20, column 2 gets 10 and 30. Each item loses 40 and every inner gap is
            // 10+20 = 30.
            outRect.set(hSpace - column * hSpace / spanCount, top, (column + size) * hSpace / spanCount, bottom);
        } else {
            // Example with hSpace 30 over 3 columns: column 0 gets left 0 and right 20, column 1
            // gets 10 and 10, column 2 gets 20 and 0. Each item loses 20 and inner gaps stay 30.
            // If hSpace is not divisible by spanCount, integer division may leave a pixel of
            // rounding.
            outRect.set(column * hSpace / spanCount, top, hSpace - (column + size) * hSpace / spanCount, bottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null || parent.getLayoutManager() == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the decoration insets and the margins. The four rectangles
            // between them and the child's own edges cover the top strip, the bottom strip, and
            // then the left and right strips between those.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            c.drawRect(bounds.left, bounds.top, bounds.right, t, paint);
            c.drawRect(bounds.left, b, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, t, l, b, paint);
            c.drawRect(r, t, bounds.right, b, paint);
        }
    }
}
