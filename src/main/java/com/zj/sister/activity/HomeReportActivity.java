/*
 * Lists qualification images with their names through a generic list presenter; pull-to-refresh is
 * off, with overscroll drag kept on.
 */
package com.zj.sister.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.ImgTextAdapter;
import com.zj.sister.base.DividerItemDecoration;
import com.zj.sister.base.ListPresenter;
import com.zj.sister.base.RecycleViewActivity;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;

import org.json.JSONObject;

/**
 * 资质总览
 */
public class HomeReportActivity extends RecycleViewActivity<ListPresenter<JSONObject>, ImgTextAdapter, JSONObject> {

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(this.getLayoutInflater());

        binding.toolbar.tvHead.setText("资质总览");

        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);

        return binding;
    }


    @Override
    public void requestDataRefresh() {
        // URL and params must be set before super.requestDataRefresh, which makes the request with
        // them; they are set again on each refresh.
        presenter.setUrl("/system.Image/getBannerList");
        presenter.setParam("type", 4);
        presenter.setParam("number", 99);

        super.requestDataRefresh();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new DividerItemDecoration(this, RecyclerView.VERTICAL, "#F5F5F5");
    }


    @Override
    public ListPresenter<JSONObject> createPresenter() {
        // The presenter is told to parse rows as JSONObject.
        return new ListPresenter<>(JSONObject.class);
    }

    @Override
    protected ImgTextAdapter provideAdapter() {
        // Each row shows the image at key img_src and the text at key img_name of its JSON item.
        return new ImgTextAdapter(this, "img_src", "img_name");
    }
}
