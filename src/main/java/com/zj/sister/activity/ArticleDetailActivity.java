/*
 * Loads one article by its article_id extra and renders its detail HTML in a WebView, with a
 * centred title heading in front unless the article is one of two fixed ids. Refresh is off, but
 * overscroll dragging is kept.
 */
package com.zj.sister.activity;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityProtocolBinding;
import com.zj.sister.presenter.ArticleDetailPresenter;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter, JSONObject> {
    private UiActivityProtocolBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        this.binding = UiActivityProtocolBinding.inflate(getLayoutInflater());
        this.binding.toolbar.tvHead.setText("详情");

        this.binding.smartRefreshWidget.setEnableRefresh(false);
        this.binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        return this.binding;
    }

    @Override
    public ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    protected void initAllMembersView() {
        int id = ToolsUtils.optInt(this.getIntent(), "article_id");
        this.presenter.getArticleDetail(id);
    }

    @Override
    public void successObj(JSONObject item) {
        // For example, id 7 renders an h4 title heading followed by the detail HTML.
        String text = item.optString("detail");
        // Articles 15 and 16 show their title in the toolbar instead of the page body
        if (item.optInt("id") != 15 && item.optInt("id") != 16) {
            text = "<h4 style='text-align:center'>" + item.optString("title") + "</h4>" + text;
        } else {
            this.binding.toolbar.tvHead.setText(item.optString("title"));
        }
        // A null base URL makes relative links in the detail resolve against about:blank.
        this.binding.webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }
}
