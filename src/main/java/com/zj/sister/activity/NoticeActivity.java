/*
 * Shows system announcements in a refreshable list with white dividers, using the theme-coloured
 * toolbar layout.
 */
package com.zj.sister.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.adapter.NoticeAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiLayoutRecyclerThemeBinding;
import com.zj.sister.presenter.NoticePresenter;

import org.json.JSONObject;

public class NoticeActivity extends SmartRefreshActivity<NoticePresenter, NoticeAdapter, JSONObject> {
    @Override
    protected ViewBinding provideContentView() {
        UiLayoutRecyclerThemeBinding binding = UiLayoutRecyclerThemeBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("系统公告");
        return binding;
    }
    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#FFFFFF");
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected NoticeAdapter provideAdapter() {
        return new NoticeAdapter(getContext());
    }
}
