/*
 * Sets up a RecyclerView screen that shows list data loaded by a ListPresenter. During
 * initAllMembersView it finds recycle_view, installs the layout manager, the subclass adapter, an
 * optional decoration and an animator, and registers itself for head-view and item-click
 * callbacks. It then requests page 1 unless defaultRequest is false. Results return through
 * addNews, which sets the adapter footer and passes the data on. Head-view and item-click hooks
 * here do nothing until overridden.
 */
package com.zj.sister.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;

import java.util.List;

public abstract class RecycleViewActivity<P extends ListPresenter<M>, A extends BaseAdapter<M>, M>
        extends BaseActivity<P, M>
        implements BaseAdapter.HeadViewHandle,
        BaseAdapter.OnItemClickListener<M> {
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;
    /**
     * 默认请求数据
     */
    protected boolean defaultRequest = true;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = findViewById(R.id.recycle_view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = provideAdapter();
        // The head-view handle is registered before isHeadView(0) is checked below, so that check
        // sees the handle.
        adapter.setHeadViewHandle(this);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(this);
        // Redraws once when position 0 is a head view, so the header appears before any data
        // arrives.
        if (adapter.isHeadView(0)) {
            adapter.notifyDataSetChanged();
        }
        if (defaultRequest) {
            requestDataRefresh();
        }
    }

    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void requestDataRefresh() {
        // Always the first page with ten items; subclasses override this for other paging.
        presenter.getList(1, 10);
    }

    @Override
    public void addNews(List<M> beans, String failMsg, int... code) {
        // Footer status is 2 for an empty result and 1 otherwise; the second argument to addData
        // is always 1 whatever the result size.
        if (beans.isEmpty()) {
            adapter.setFooterStatus(2);
        } else {
            adapter.setFooterStatus(1);
        }
        adapter.addData(beans, 1);
    }

    @Override
    public void addNews(List<M> beans) {
        adapter.addData(beans, 1);
    }

    protected abstract A provideAdapter();

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Null skips the decoration step in initAllMembersView.
        return null;
    }

    @Override
    public ViewBinding provideHeadLayoutView(ViewGroup parent) {
        return null;
    }

    @Override
    public void onHeadViewClick(View view) {

    }

    @Override
    public void onHeadViewCreated(View view) {

    }

    @Override
    public void onItemClick(View view, int position, M bean) {

    }
}
