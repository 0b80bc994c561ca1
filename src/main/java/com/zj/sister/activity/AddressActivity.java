/*
 * Lets the user pick a city. The list body comes from AddressPresenter, and a header grid of hot
 * areas is requested as soon as the header is created. onItemClick, which the header grid is also
 * wired to, stores the chosen area's id and name through UserUtil, sets RESULT_OK and closes, so
 * the caller learns only that a choice was made and reads the choice from UserUtil.
 */
package com.zj.sister.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.adapter.AddressAdapter;
import com.zj.sister.adapter.CityAdapter;
import com.zj.sister.base.GridItemDecoration;
import com.zj.sister.base.SmartRefreshActivity;
import com.zj.sister.databinding.UiHeadAddressBinding;
import com.zj.sister.databinding.UiLayoutRecyclerWhiteBinding;
import com.zj.sister.presenter.AddressPresenter;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;

import java.util.List;

import org.json.JSONObject;

public class AddressActivity extends SmartRefreshActivity<AddressPresenter, AddressAdapter, JSONObject> {
    private UiHeadAddressBinding heading;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        UiLayoutRecyclerWhiteBinding binding = UiLayoutRecyclerWhiteBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("选择城市");

        noPage(binding.smartRefreshWidget);
        return binding;
    }

    @Override
    public ViewBinding provideHeadLayoutView(ViewGroup parent) {
        this.heading = UiHeadAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Requests hot areas the moment the header is inflated, so presenter must already exist by
        // this point.
        this.presenter.getHotAreaList();
        return this.heading;
    }

    /**
     * Fills the header grid and builds a fresh CityAdapter on every call. The decoration-count
     * check keeps repeated calls from stacking spacing, while the 4-column layout manager is
     * simply replaced each time.
     */
    @Override
    public void addNews(List<JSONObject> items) {
        CityAdapter adapter = new CityAdapter(AddressActivity.this);
        adapter.setOnItemClickListener(this);
        heading.recycleView.setAdapter(adapter);

        if (heading.recycleView.getItemDecorationCount() == 0) {
            heading.recycleView.addItemDecoration(new GridItemDecoration(15, 30, 0, false));
        }
        heading.recycleView.setLayoutManager(new GridLayoutManager(AddressActivity.this, 4));
        adapter.addData(items, 0);
    }

    @Override
    public void onItemClick(View view, int position, JSONObject item) {
        // Stores the choice before finishing, so it is already saved when the caller handles
        // RESULT_OK.
        UserUtil.setAreaId(item.optInt("id"));
        UserUtil.setAreaName(item.optString("name"));
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public AddressPresenter createPresenter() {
        // The sku_type_id extra is passed to the presenter unchanged.
        int sku_type_id = ToolsUtils.optInt(getIntent(), "sku_type_id");
        return new AddressPresenter(sku_type_id);
    }

    @Override
    protected AddressAdapter provideAdapter() {
        return new AddressAdapter(this);
    }
}
