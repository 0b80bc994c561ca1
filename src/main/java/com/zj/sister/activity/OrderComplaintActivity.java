/*
 * Lists orders for the complaint screen in a refreshable list with grey dividers and an
 * empty-state message. The presenter is built from two intent extras: from_type, and status, which
 * has "12" passed as its default. The list and paging behaviour come from the shared refresh base
 * and the presenter and adapter passed to it.
 */
package com.zj.sister.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.OrderComplaintAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.databinding.UiLayoutRecyclerThemeBinding;
import com.zj.sister.presenter.ComplaintPresenter;
import com.zj.sister.utils.ToolsUtils;

public class OrderComplaintActivity extends SmartRefreshActivity<ComplaintPresenter, OrderComplaintAdapter, Object> {
    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.theme_color);
        UiLayoutRecyclerThemeBinding binding=UiLayoutRecyclerThemeBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("订单投诉");
        return binding;
    }

    @Override
    public EmptyBean getEmptyData() {
        return new EmptyBean("小姐姐，当前条件下暂无订单~");
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F0F0F0");
    }

    @Override
    public ComplaintPresenter createPresenter() {
        // Read here because the presenter takes them in its constructor, so they must be available
        // when the presenter is created.
        int from_type=ToolsUtils.optInt(getIntent(),"from_type");
        String status=ToolsUtils.optString(getIntent(),"status","12");
        return new ComplaintPresenter(status,from_type);
    }

    @Override
    protected OrderComplaintAdapter provideAdapter() {
        return new OrderComplaintAdapter(getContext());
    }
}
