/*
 * Adapter base that turns view binding off by default and sets a text for each of the three footer
 * states at construction; subclasses must supply the item layout binding.
 */
package com.zj.sister.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class SmartAdapter<M> extends BaseAdapter<M> {

    /**
     * @param context 上下文
     */
    public SmartAdapter(Context context) {
        this(context, false);
    }

    /**
     * @param context     上下文
     */
    public SmartAdapter(Context context, boolean useViewBind) {
        super(context, useViewBind);
        // SmartRefreshActivity enables load-more only while getFooterStr(2) is non-empty.
        setFooterStr("加载中...", "", "暂无数据~");
    }

    @Override
    public abstract ViewBinding provideItemLayoutView(ViewGroup parent);
}
