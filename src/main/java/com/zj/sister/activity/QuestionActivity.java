/*
 * Shows the question list through QuestionAdapter in a white recycler layout, with pull-to-refresh
 * turned off and a submit button under the list. Tapping the button asks for confirmation in a
 * modal, and confirming calls success(0).
 */
package com.zj.sister.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.QuestionAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.RecycleViewActivity;
import com.zj.sister.databinding.UiActivityRecyclerWhiteBinding;
import com.zj.sister.presenter.QuestionPresenter;
import com.zj.sister.widget.DialogModal;

import org.json.JSONObject;

/**
 * 答题页面
 */

public class QuestionActivity extends RecycleViewActivity<QuestionPresenter, QuestionAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiActivityRecyclerWhiteBinding binding = UiActivityRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("答题加信誉分");
        binding.tvBtn.setText("提交答题");
        // Pull-to-refresh is off, but overscroll dragging still gives the list its bounce.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        setOnClickListenerView(binding.tvBtn);
        return binding;
    }

    @Override
    protected void clickListener(View view) {
        // tvBtn is the only view registered, so every click here comes from it and opens the
        // confirmation modal.
        DialogModal.showModal(this, "是否确定退出登录？").setPositiveClickListener(v -> success(0)).show();
    }

    @Override
    public QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Vertical divider lines in #F5F5F5 between the question items.
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F5F5F5");
    }

    @Override
    protected QuestionAdapter provideAdapter() {
        return new QuestionAdapter(getContext());
    }


}
