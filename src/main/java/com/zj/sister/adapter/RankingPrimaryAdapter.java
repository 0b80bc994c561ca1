/*
 * Supplies tag views for a flow layout: each string in the list gets a freshly inflated item whose
 * root shows that string.
 */
package com.zj.sister.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.zj.sister.databinding.UiItemRankingPrimaryBinding;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.widget.flowlayout.FlowLayout;
import com.zj.sister.widget.flowlayout.TagAdapter;

import java.util.List;

public class RankingPrimaryAdapter extends TagAdapter<String> {

    UiItemRankingPrimaryBinding binding;

    public RankingPrimaryAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // Overwritten on every call, so the field holds only the binding of the most recently
        // built tag.
        binding = UiItemRankingPrimaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        TextUtil.setText(binding.getRoot(), t);
        return binding.getRoot();
    }
}
