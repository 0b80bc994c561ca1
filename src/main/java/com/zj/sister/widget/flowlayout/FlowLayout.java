/*
 * Adds no behaviour and only exposes the parent layout under this package, so TagAdapter and
 * TagFlowLayout can refer to it.
 */
package com.zj.sister.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局的基类：与 widget.FlowLayout 相同的换行排列。
 */
public class FlowLayout extends com.zj.sister.widget.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
