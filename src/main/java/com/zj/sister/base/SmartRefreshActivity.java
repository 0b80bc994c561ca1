/*
 * Adds pull-to-refresh and load-more paging to the RecyclerView activity. Refresh resets to page
 * 1; load-more requests page + 1 as pendingPage, and page only takes that value once addNews runs.
 * addNews then uses the result size to set the footer status and to decide whether more pages can
 * be loaded.
 */
package com.zj.sister.base;

import com.zj.sister.R;
import com.zj.sister.bean.EmptyBean;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

import java.util.List;

public abstract class SmartRefreshActivity<
        P extends ListPresenter<M>,
        A extends BaseAdapter<M>,
        M>
        extends RecycleViewActivity<P, A, M> {

    SmartRefreshLayout smartRefreshLayout;

    public int page = 1;

    public int size = 10;

    protected int pendingPage = 1;

    @Override
    protected void initAllMembersView() {
        // Turns off the superclass's automatic request; this method requests once itself after the
        // listeners are attached.
        defaultRequest = false;
        super.initAllMembersView();

        smartRefreshLayout = findViewById(R.id.smart_refresh_widget);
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
    public void addNews(List<M> beans, String failMsg, int... code) {
        // Commits the page that was just requested, so the following load-more asks for the page
        // after it.
        page = pendingPage;

        adapter.setFooterStr(0, "");
        // With size 10: ten items give status 0 and load-more on; four items on page 3 give status
        // 1 and load-more off; zero items on page 1 set the empty bean and status 2.
        if (beans.size() < size) {
            if (page == 1 && beans.isEmpty()) {
                adapter.setEmptyBean(getEmptyData());
                adapter.setFooterStatus(2);
            } else {
                adapter.setFooterStatus(1);
            }
        } else {
            adapter.setFooterStatus(0);
        }

        // An empty third footer text disables load-more even when a full page came back.
        if (StringUtil.isEmpty(adapter.getFooterStr(2))) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(beans.size() >= size);
        }

        adapter.addData(beans, page);
    }

    @Override
    public void hideProgress() {
        // Both calls are made because either a refresh or a load-more may be running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public EmptyBean getEmptyData() {
        return null;
    }

    public void noPage(SmartRefreshLayout smartRefreshLayout) {
        // Every result is then smaller than size, so load-more stays off, and the huge value is
        // also sent as the size parameter.
        size = 99999999;
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);
    }
}
