/*
 * List screen built on RecycleViewFragment that shows string items from TaoBaoAdapter under a row
 * of ten category radio buttons created in code. Tapping a list item only toasts its position.
 */
package com.zj.sister.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.TaoBaoAdapter;
import com.zj.sister.base.RecycleViewFragment;
import com.zj.sister.databinding.UiFragmentTestBinding;
import com.zj.sister.presenter.TaoBaoPresenter;

public class TestFragment extends RecycleViewFragment<TaoBaoPresenter, TaoBaoAdapter, String> {
    private UiFragmentTestBinding binding;


    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = UiFragmentTestBinding.inflate(inflater, parent, false);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        // super runs first so the base list setup completes before the tabs are added.
        super.initAllMembersView();
        String[] items = {"热门推荐", "女装", "男装", "母婴", "美妆", "家居", "百货", "图书", "美食", "电器"};
        for (int i = 0; i < items.length; i++) {
            // Ids equal the array index, 0 to 9, so a tab's id maps straight back into items.
            addRadioButton(i, items[i], 10);
        }


    }

    @Override
    public TaoBaoPresenter createPresenter() {
        return new TaoBaoPresenter();
    }

    @Override
    protected TaoBaoAdapter provideAdapter() {
        return new TaoBaoAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position, String data) {
        toast(String.valueOf(position));
    }




    private void addRadioButton(int id, String item, int spacing) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setText(item);
        radioButton.setId(id);
        radioButton.setTextSize(18);
        radioButton.setGravity(Gravity.CENTER);
        // The colour state list changes the text colour with the checked state. The transparent
        // button drawable hides the radio circle, leaving check_tab's background to mark the
        // selection.
        radioButton.setTextColor(radioButton.getResources().getColorStateList(R.drawable.check_color_balck_theme));
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setBackgroundResource(R.drawable.check_tab);
        // With ids 0 to 9 this is false for every tab, so none starts checked.
        radioButton.setChecked(id==9999);
        binding.rgTab.addView(radioButton);
    }
}
