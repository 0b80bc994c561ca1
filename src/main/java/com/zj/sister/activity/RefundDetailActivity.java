/*
 * Lists an order's refund details on a refreshable screen. Each refresh reads the "orderId" extra
 * and asks the presenter for that order's refund data. The adapter is given the "orderNumber"
 * extra once, when it is created.
 */
package com.zj.sister.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.RefundDetailAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.OrderPresenter;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

/**
 * 退款详情页面
 */

public class RefundDetailActivity extends SmartRefreshActivity<OrderPresenter, RefundDetailAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("退款详情");
        return binding;
    }

    @Override
    public void requestDataRefresh() {
        // 订单的信息
        int orderId = ToolsUtils.optInt(getIntent(), "orderId");
        // Each refresh re-reads the extra and requests the refund data again.
        presenter.getOrderRefund(orderId);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Vertical divider lines in #F0F0F0 between the refund rows.
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F0F0F0");
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected RefundDetailAdapter provideAdapter() {
        // Read once when the adapter is built, so it does not change on later refreshes.
        String orderNumber = ToolsUtils.optString(getIntent(), "orderNumber");
        return new RefundDetailAdapter(getContext(), orderNumber);
    }

}
