/*
 * Lists note tasks for one account. The username from the launching intent goes to the presenter
 * when it is created. Loading, paging and refresh come from SmartRefreshActivity, using an
 * XhsTaskAdapter that shares the same presenter. A tap on an item's action view asks the presenter
 * to re-sync that note by its id.
 */
package com.zj.sister.activity.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.shop.XhsTaskAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.shop.XhsTaskPresenter;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

/**
 * 小红书笔记任务列表（按 DayTaskActivity 传来的小红书账号 username 查询）。
 */
public class XhsTaskActivity extends SmartRefreshActivity<XhsTaskPresenter, XhsTaskAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("小红书任务");
        return binding;
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Puts a 1px light-grey line under every row except the last.
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F5F5F5");
    }

    @Override
    public void onItemClick(View view, int position, JSONObject json) {
        // 重新查询该笔记的状态
        if (view.getId() == R.id.tv_action) {
            // Taps on other views in the row are ignored. An item without an id sends 0, because
            // optInt falls back to 0.
            presenter.syncNoteStatusById(json.optInt("id"));
        }
    }

    @Override
    public XhsTaskPresenter createPresenter() {
        return new XhsTaskPresenter(ToolsUtils.optString(getIntent(), "username"));
    }

    @Override
    protected XhsTaskAdapter provideAdapter() {
        // The adapter gets the presenter that createPresenter built, so rows and screen talk to
        // the same instance.
        return new XhsTaskAdapter(this, presenter);
    }
}
