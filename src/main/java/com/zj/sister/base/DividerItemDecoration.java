/*
 * Makes room for and paints a one-pixel divider after every list item except the last.
 * getItemOffsets reserves the pixel, on the bottom edge for vertical lists and on the right edge
 * for horizontal ones, and onDraw fills that strip with the paint. Both go through isLast, so the
 * reserved space and the drawn line always match.
 */
package com.zj.sister.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：相邻两项之间画一条 1px 的线，颜色如 "#F0F0F0"。
 * orientation 为 RecyclerView.VERTICAL 时线在每项下方，HORIZONTAL 时在右侧；最后一项后不画。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean vertical;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, String color) {
        this.vertical = orientation == RecyclerView.VERTICAL;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails when the decoration is built.
        paint.setColor(Color.parseColor(color));
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter every view counts as last, so nothing is reserved or drawn. With 5 items
        // only position 4 matches itemCount - 1 = 4.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = isLast(view, parent) ? 0 : 1;
        // Vertical puts the pixel in bottom, horizontal puts it in right. Left and top are always
        // 0.
        outRect.set(0, 0, vertical ? 0 : size, vertical ? size : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (vertical) {
                // Adding the translation keeps the line attached to a child while the child is
                // animating.
                float top = child.getBottom() + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + 1, paint);
            } else {
                float left = child.getRight() + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
