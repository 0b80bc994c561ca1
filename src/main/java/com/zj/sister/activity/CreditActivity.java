/*
 * Shows the user's credit score in a list header, with a list of score change records below it;
 * pull-to-refresh is off but overscroll drag stays on. The header binding is created in
 * provideHeadLayoutView and filled by the presenter once the header view exists.
 */
package com.zj.sister.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.CreditAdapter;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.databinding.UiHeadCreditBinding;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.CreditPresenter;
import com.zj.sister.widget.DialogModal;

import org.json.JSONObject;

/**
 * 信誉度
 */
public class CreditActivity extends SmartRefreshActivity<CreditPresenter, CreditAdapter, JSONObject> {

    private UiHeadCreditBinding heading;
    private UiLayoutRecyclerWhiteBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiLayoutRecyclerWhiteBinding.inflate(this.getLayoutInflater());
        binding.toolbar.tvHead.setText("我的信誉分");
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        return binding;
    }

    @Override
    public ViewBinding provideHeadLayoutView(ViewGroup parent) {
        // Inflated with attachToParent false, so the list attaches the header itself; the binding
        // is kept so onHeadViewCreated can use it.
        heading = UiHeadCreditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return heading;

    }

    @Override
    public void onHeadViewCreated(View headerView) {
        presenter.initData(heading);
        // Both header views route to clickListener, but only tv_action reacts there.
        setOnClickListenerView(heading.tvAction, heading.tvStatus);
    }

    @Override
    protected void clickListener(View v) {
        if (v.getId() == R.id.tv_action) {
            // The modal is shown on every tap of tv_action, whatever the current score.
            DialogModal.showModal(this, "信誉分已达60分，不可通过答题增加信誉分").show();
        }
    }

    @Override
    public EmptyBean getEmptyData() {
        return new EmptyBean("暂无信誉分变动记录~", 50);
    }

    @Override
    public CreditPresenter createPresenter() {
        return new CreditPresenter();
    }

    @Override
    protected CreditAdapter provideAdapter() {
        return new CreditAdapter(getContext());
    }
}
