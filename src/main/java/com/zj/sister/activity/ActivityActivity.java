/*
 * Lists activities for the channel given in the launching intent and opens the detail page for a
 * tapped item. The channel extra is read separately for the presenter, which loads the list, and
 * for the adapter, which draws it, so both must read the same extra to agree on the channel.
 */
package com.zj.sister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.ActivityAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.ActivityPresenter;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

public class ActivityActivity extends SmartRefreshActivity<ActivityPresenter, ActivityAdapter, JSONObject> {
    /**
     * Results from screens launched by this one are not handled.
     */
    @Override
    protected void onLaunch(int requestCode, Intent intent) {

    }

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("活动列表");

        return binding;
    }

    @Override
    public void onItemClick(View view, int position, JSONObject item) {
        Bundle bundle = new Bundle();
        // ActivityDetailActivity reads this a_id extra to fetch the detail it shows.
        bundle.putInt("a_id", item.optInt("id"));
        startActivityForAnim(ActivityDetailActivity.class, bundle);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, "#F0F0F0");
    }

    @Override
    public ActivityPresenter createPresenter() {
        // The presenter and the adapter are built in separate callbacks, so the channel extra is
        // read again in each one.
        int  channel = ToolsUtils.optInt(getIntent(), "channel");
        return new ActivityPresenter(channel);
    }

    @Override
    protected ActivityAdapter provideAdapter() {
        int channel = ToolsUtils.optInt(getIntent(), "channel");
        return new ActivityAdapter(getContext(), channel);
    }
}
