/*
 * Paged grid of reference images, four per row. The SmartRefreshActivity base supplies paging
 * state (page, pendingPage, size), the adapter and the layout hooks. successObj fills a separate
 * header list from the first page's top_img_list and appends each page's img_list to the grid.
 * Pull-to-refresh is off, and load-more stays on only while full pages arrive.
 */
package com.zj.sister.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.ImgAdapter;
import com.zj.sister.adapter.MakeStyleHeaderAdapter;
import com.zj.sister.base.GridItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiActivityMakeStyleBinding;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.MakePresenter;

import java.util.List;

import org.json.JSONObject;

public class MakeStyleActivity extends SmartRefreshActivity<MakePresenter, ImgAdapter, JSONObject> {

    private UiActivityMakeStyleBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);

        binding = UiActivityMakeStyleBinding.inflate(getLayoutInflater());

        binding.toolbar.tvHead.setText("可做款式参考");

        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);


        binding.tvDesc.setText("1、以下款式可能存在不足，会根据反馈逐步增加\n2、各门店饰品可能存在差异");

        binding.tvDesc.setLineSpacing(0.0f, 1.5f);

        return binding;
    }

    @Override
    public MakePresenter createPresenter() {
        return new MakePresenter();
    }

    @Override
    protected ImgAdapter provideAdapter() {
        return new ImgAdapter(getContext(), "img");
    }

    @Override
    public void successObj(JSONObject data) {
        // The requested page becomes current only once its data has arrived.
        page = pendingPage;

        // The header list is built from the first page's response only. Later pages leave it
        // unchanged.
        if (page == 1) {
            List<JSONObject> topImgList = ResponseEntityToModule.optList(data.optJSONArray("top_img_list"), JSONObject.class);

            MakeStyleHeaderAdapter topAdapter = new MakeStyleHeaderAdapter(this, topImgList);
            topAdapter.setOnItemClickListener(this);// 点击事件

            binding.recycleTop.setLayoutManager(new LinearLayoutManager(this));
            binding.recycleTop.setAdapter(topAdapter);
        }

        List<JSONObject> list = ResponseEntityToModule.optList(data.optJSONArray("img_list"), JSONObject.class);
        // For example, if size is 10 and page 3 returns 4 items, the footer status becomes 1 and
        // load-more is turned off. An empty first page gives status 2, and a full page gives
        // status 0.
        if (list.size() < size) {
            if (page == 1 && list.isEmpty()) {
                adapter.setFooterStatus(2);
            } else {
                adapter.setFooterStatus(1);
            }
        } else {
            adapter.setFooterStatus(0);
        }

        binding.smartRefreshWidget.setEnableLoadMore(list.size() >= size);
        adapter.addData(list, page);
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // The grid has four columns.
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new GridItemDecoration(5, 0);
    }
}
