/*
 * Fetches one article by id and hands the parsed JSON object to the view's successObj callback.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;

import org.json.JSONObject;

public class ArticleDetailPresenter extends BasePresenter<JSONObject> {

    /**
     * Uses a fresh RequestParams, so nothing from any list presenter is sent along.
     */
    public void getArticleDetail(int id) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/system.Article/getArticleDetail", requestParams), false);
    }
}
