/*
 * List presenter for notices, posted through WorkRequest instead of the inherited list request.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class NoticePresenter extends ListPresenter<JSONObject> {

    /**
     * Posts the caller's params unchanged. The string passed to addNews is shown when there are no
     * notices.
     */
    @Override
    public void getList(RequestParams params) {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> t) {
                view.addNews(t, "暂无公告及其他通知~");
            }
        }, WorkRequest.createPostRequest("/Notice/getNoticeList", params));
    }
}
