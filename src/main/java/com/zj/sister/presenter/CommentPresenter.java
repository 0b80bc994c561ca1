/*
 * Wraps the order-comment requests: loading order details, loading comment labels, submitting a
 * comment and deleting one. Every call builds its own parameters and posts them independently, so
 * no state is shared between methods. Loads report JSON objects through successObj. Submit and
 * delete dismiss dialogs, toast the server's msg, then close the screen after a delay.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;

import org.json.JSONObject;

/**
 * 评论
 */
public class CommentPresenter extends BasePresenter<JSONObject> {

    /**
     * is_comment is sent alongside order_id, and the detail object comes back to the view through
     * successObj.
     */
    public void getOrderDetail(int orderId, int isComment) {
        RequestParams param = new RequestParams();
        param.put("is_comment", isComment);
        param.put("order_id", orderId);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/order.Order/getOrderDetail", param));
    }

    /**
     * Sends only the order id; the comment to remove is identified by its order.
     */
    public void deleteComment(int orderId) {
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.dismissAllDialog();
                view.toast(data.optString("msg"));
                // The 1500 ms delay keeps the toast visible before finishActivity closes the
                // screen.
                view.postDelayed(() -> view.finishActivity(), 1500);
            }
        }, CommonRequest.createPostRequest("/order.comment/deleteComment", param));
    }

    /**
     * Posts with null parameters, because the label list needs no input.
     */
    public void getCommentLabel() {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/order.comment/getCommentLabel", null));
    }

    /**
     * starData is the rating, and currLabelIds is passed as one prebuilt string rather than a
     * list. The keys keep the camelCase spelling the request uses.
     */
    public void subOrderComment(int orderId, int starData, String currLabelIds, String contentData) {
        RequestParams param = new RequestParams();
        param.put("order_id", orderId);
        param.put("starData", starData);
        param.put("currLabelIds", currLabelIds);
        param.put("contentData", contentData);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.dismissAllDialog();
                view.toast(data.optString("msg"));
                view.postDelayed(() -> view.finishActivity(), 1500);
            }
        }, CommonRequest.createPostRequest("/order.comment/subOrderComment", param));
    }

}
