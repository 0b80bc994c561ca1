/*
 * Shows the help-center article list for the category in the cate_id extra and opens a detail page
 * for the tapped article. Pull-to-refresh is off, but overscroll dragging stays on, so the list
 * can still be dragged past its ends.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.ArticleAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.ArticlePresenter;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

public class ArticleActivity extends SmartRefreshActivity<ArticlePresenter, ArticleAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("帮助中心");

        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        return binding;
    }

    @Override
    public void onItemClick(View view, int position, JSONObject item) {
        Bundle bundle = new Bundle();
        // ArticleDetailActivity reads this article_id extra to load the article.
        bundle.putInt("article_id", item.optInt("id"));
        startActivityForAnim(ArticleDetailActivity.class, bundle);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, "#F0F0F0");
    }

    @Override
    public ArticlePresenter createPresenter() {
        // The cate_id extra is handed to the presenter, which loads the list for that category.
        int cate_id = ToolsUtils.optInt(getIntent(), "cate_id");
        return new ArticlePresenter(cate_id);
    }

    @Override
    protected ArticleAdapter provideAdapter() {
        return new ArticleAdapter(getContext());
    }
}
