/*
 * Configures the paged article list for one category, always sending app_type 2 and an empty
 * empty-list message.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.RequestParams;

import org.json.JSONObject;

/**
 * 文章列表
 */
public class ArticlePresenter extends ListPresenter<JSONObject> {

    public ArticlePresenter(int cateId) {
        RequestParams param = getParams();
        param.put("cate_id", cateId);
        param.put("app_type", 2L);
        setUrl("/system.Article/getArticleList");
        setEmptyMsg("");
    }
}
