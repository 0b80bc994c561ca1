/*
 * Supplies the map-shop item layout for a list of strings. onBindViewHolder leaves the inflated
 * views as they are, so each row looks the same whatever string it holds.
 */
package com.zj.sister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.base.BaseAdapter;
import com.zj.sister.base.BaseHolder;
import com.zj.sister.databinding.UiItemMapShopBinding;

public class TaoBaoAdapter extends BaseAdapter<String> {

    public TaoBaoAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewBinding provideItemLayoutView(ViewGroup parent) {
        // Inflated through the adapter's context with the parent passed but not attached, as
        // RecyclerView requires.
        return UiItemMapShopBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position, String item) {

    }
}
