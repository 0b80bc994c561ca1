/*
 * Single-choice tag layout: the adapter creates one child per item, and a tap on a tag marks it
 * selected and checked, clears the others, then notifies the listener with its position.
 */
package com.zj.sister.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 标签流式布局（单选）：标签由 TagAdapter 提供；点击没有自带点击事件的标签会选中它并回调
 * OnTagClickListener，setCheckedPos 直接选中某一项（selected/checked 状态）。
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        // The hook is registered before the first build, so a later setTagData also rebuilds; a
        // new adapter sets a hook on itself but leaves the one on any previous adapter.
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setCheckedPos(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A position outside 0 to childCount - 1 clears every tag.
            child.setSelected(i == position);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(i == position);
            }
        }
    }

    private void changeAdapter() {
        // Rebuilding discards all views, so any selection is lost until setCheckedPos is called
        // again.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.makeView(this, i);
            final int position = i;
            // Views that already have a click listener keep it and get neither automatic selection
            // nor onTagClick.
            if (!tag.hasOnClickListeners()) {
                tag.setOnClickListener(v -> {
                    // Position is captured per tag, so each click selects its own index.
                    setCheckedPos(position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, this);
                    }
                });
            }
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
