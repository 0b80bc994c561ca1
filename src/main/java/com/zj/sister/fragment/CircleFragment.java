/*
 * Shows a pull-to-refresh list under a themed toolbar. It supplies the SmartRefreshFragment base
 * with the recycler layout, a CirclePresenter, a CircleAdapter and a divider decoration through
 * the base's provide and create hooks.
 */
package com.zj.sister.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.CircleAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshFragment;
import com.zj.sister.databinding.UiLayoutRecyclerThemeBinding;
import com.zj.sister.presenter.CirclePresenter;

import org.json.JSONObject;

public class CircleFragment extends SmartRefreshFragment<CirclePresenter, CircleAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView(LayoutInflater inflater, ViewGroup container) {
        UiLayoutRecyclerThemeBinding binding = UiLayoutRecyclerThemeBinding.inflate(getLayoutInflater(), container, false);
        // The back icon is hidden and the heading is set to fixed text. size is an inherited
        // field, set to 1 here during view creation.
        binding.toolbar.ivBack.setVisibility(View.GONE);
        binding.toolbar.tvHead.setText("美呀（顾客实拍）");
        size = 1;
        return binding;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This callback fires only on hide and show transitions. Each time the fragment is shown
        // again, it reapplies theme_color to the status bar.
        if (!hidden) setStatusBar(R.color.theme_color);
    }

    @Override
    public CirclePresenter createPresenter() {
        return new CirclePresenter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // The divider is drawn in the colour #F0F0F0.
        return new DividerItemDecoration(context, 1, "#F0F0F0");
    }

    @Override
    protected CircleAdapter provideAdapter() {
        return new CircleAdapter(getContext());
    }
}
