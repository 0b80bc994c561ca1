/*
 * RecyclerView view holder that keeps the item's ViewBinding, built from its root view, plus a
 * position field that callers set themselves.
 */
package com.zj.sister.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 描述：基本的复用RecyclerView.ViewHolder
 * 使用时,最好使用databind
 * 当要获取binding里的内容时,请使用如下方式
 * BinderDemoBinding   demo= (BinderDemoBinding)binding;
 */
public class BaseHolder extends RecyclerView.ViewHolder {

	public int mPosition;
	public ViewBinding binding;

	public BaseHolder(ViewBinding itemView) {
		super(itemView.getRoot());
		this.binding = itemView;
	}
}
