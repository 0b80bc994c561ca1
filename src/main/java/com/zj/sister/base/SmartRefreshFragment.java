/*
 * Loads a list one page at a time, driven by a pull-to-refresh layout. A refresh gesture restarts
 * at page 1, and a load-more gesture asks the presenter for the page after the current one. Each
 * result arrives in addNews, which commits the page number, sets the adapter's footer and empty
 * state, and decides whether further loading stays enabled. The fields page and pendingPage are
 * shared between the request methods and addNews, so a result is filed under the most recently
 * requested page.
 */
package com.zj.sister.base;

import com.zj.sister.R;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

import java.util.List;

public abstract class SmartRefreshFragment<P extends ListPresenter<M>, A extends BaseAdapter<M>, M> extends RecycleViewFragment<P, A, M> {

    public int page = 1;
    public int size = 10;
    /**
     * Page number of the request in flight; addNews copies it into page.
     */
    private int pendingPage = 1;
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void initAllMembersView() {
        // Cleared before the parent's setup runs; this method issues the first request itself at
        // its end.
        defaultRequest = false;
        super.initAllMembersView();

        smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_widget);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshListener(refreshLayout -> requestDataRefresh());
            smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());
        }
        requestDataRefresh();
    }

    @Override
    public void requestDataRefresh() {
        page = 1;
        pendingPage = 1;
        presenter.getList(page, size);
    }

    public void loadData() {
        // page is raised only when the response for the next page arrives.
        pendingPage = page + 1;
        presenter.getList(pendingPage, size);
    }

    @Override
    public void addNews(List<M> list, String msg, int... code) {
        page = pendingPage;
        adapter.setFooterStr(0, "");
        // Example with size 10: a full 10 items gives footer status 0 and keeps load-more on. 7
        // items on page 2 gives status 1 and turns load-more off. 0 items on page 1 installs the
        // empty bean and status 2.
        if (list.size() < size) {
            if (page == 1 && list.isEmpty()) {
                adapter.setEmptyBean(getEmptyData());
                adapter.setFooterStatus(2);
            } else {
                adapter.setFooterStatus(1);
            }
        } else {
            adapter.setFooterStatus(0);
        }
        smartRefreshLayout.setEnableLoadMore(list.size() >= size);
        adapter.addData(list, page);
    }

    @Override
    public void hideProgress() {
        // Both are finished because this method cannot tell whether the request that ended was a
        // refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public EmptyBean getEmptyData() {
        return null;
    }
}
