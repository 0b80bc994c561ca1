/*
 * Fragment counterpart of the RecyclerView list screen, working on views found under rootView.
 * Setup hides the empty-text view, shows the refresh layout, installs layout manager, adapter,
 * optional decoration and animator, and requests page 1 unless defaultRequest is false. Each
 * addNews call switches between the empty-text view and the refresh layout depending on whether
 * the list is empty, then passes the data to the adapter. The tv_empty and smart_refresh_widget
 * views are optional because every lookup is null-checked.
 */
package com.zj.sister.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

import java.util.List;

public abstract class RecycleViewFragment<P extends ListPresenter<M>, A extends BaseAdapter<M>, M>
        extends BaseFragment<P, M>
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
        // Starts in the list state: empty text hidden and refresh layout shown, before any data
        // has arrived.
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.GONE);
        }
        // Unlike the optional views, recycle_view must exist, since it is used without a null
        // check.
        recyclerView = rootView.findViewById(R.id.recycle_view);
        SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_widget);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = provideAdapter();
        adapter.setHeadViewHandle(this);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(this);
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
        // Requests the first page with ten items.
        presenter.getList(1, 10);
    }

    /**
     * Progress hooks are left empty, so no loading indicator is shown or hidden here.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    protected abstract A provideAdapter();

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return null;
    }

    @Override
    public void addNews(List<M> beans) {
        // Uses a fixed empty message and passes 0 to addData, while the overload that takes a
        // message passes 1.
        initListOrEmptyLayout("暂无数据", beans.isEmpty());
        adapter.addData(beans, 0);
    }

    @Override
    public void addNews(List<M> beans, String failMsg, int... code) {
        // Only an empty result changes the footer, to status 2; a non-empty result keeps whatever
        // status was set before.
        if (beans.isEmpty()) {
            adapter.setFooterStatus(2);
        }
        initListOrEmptyLayout(failMsg, beans.isEmpty());
        adapter.addData(beans, 1);
    }

    /**
     * Shows either the empty text or the list. For an empty result with message "x", tv_empty
     * shows "x" and is visible and the refresh layout is hidden; a non-empty result reverses both.
     */
    private void initListOrEmptyLayout(String msg, boolean isEmpty) {
        final TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        if (tvEmpty != null) {
            tvEmpty.setText(msg);
            tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_widget);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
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
