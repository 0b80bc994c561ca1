/*
 * Renders grouped member lists: each PieceBean row shows an optional group name above a
 * five-column nested grid of its entries. Item clicks in every nested grid go to the single
 * listener given at construction.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.bean.PieceBean;
import com.zj.sister.databinding.UiItemMyGroupBinding;
import com.zj.sister.utils.StringUtil;

public class MyGroupAdapter extends BaseAdapter<PieceBean> {

    private final OnItemClickListener<PieceBean> onPieceBeanClickListener;

    public MyGroupAdapter(Context mContext, OnItemClickListener<PieceBean> onPieceBeanClickListener) {
        super(mContext);
        this.onPieceBeanClickListener = onPieceBeanClickListener;
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        return UiItemMyGroupBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position, PieceBean item) {

        UiItemMyGroupBinding binding = (UiItemMyGroupBinding) holder.binding;

        // An empty name hides the title. VISIBLE is set explicitly in the other branch because a
        // recycled row may have been hidden earlier.
        if (StringUtil.isEmpty(item.getName())) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(item.getName());
        }

        // A fresh layout manager and grid adapter are made on every bind, so the nested grid never
        // keeps entries from the group it showed before.
        binding.rvd.setLayoutManager(new GridLayoutManager(context, 5));
        // Turning off nested scrolling lets the outer list scroll as one with the grid.
        binding.rvd.setNestedScrollingEnabled(false);

        UserGridAdapter adapter = new UserGridAdapter(context);
        binding.rvd.setAdapter(adapter);
        adapter.setOnItemClickListener(onPieceBeanClickListener);
        adapter.addData(item.getList(), 0);
    }

}
