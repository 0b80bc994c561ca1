/*
 * Grid layout manager whose span sizes come from the adapter: data items fill one cell, and any
 * other position spans the whole row.
 */
package com.zj.sister.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zj.sister.base.BaseAdapter;

/**
 * 网格布局：数据项各占一列，头布局、脚布局和空布局占满整行。
 */
public class GridEmptyLayoutManager extends GridLayoutManager {

    public GridEmptyLayoutManager(BaseAdapter<?> adapter, int spanCount) {
        super(adapter.getContext(), spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with spanCount 2, two items share a row while a header or empty
                // view takes both spans.
                return adapter.isItemView(position) ? 1 : spanCount;
            }
        });
    }
}
