/*
 * Subclasses the library's refresh layout and adds only the two-argument constructor, so the
 * layout can be declared in XML under this package.
 */
package com.zj.sister.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新/上拉加载布局：下拉与回弹由 refresh-layout-kernel 完成，默认头尾由
 * setDefaultRefreshHeaderCreator / setDefaultRefreshFooterCreator 指定（见 BaseApp）。
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
