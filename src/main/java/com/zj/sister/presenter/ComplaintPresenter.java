/*
 * Handles complaints about orders: loading the selectable complaint options and submitting a
 * complaint with images. A second constructor instead configures a paged coupon list endpoint for
 * the current area. Option loading passes the raw JSON array to the view. Submission sends a JSON
 * body because it carries a list of image strings.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.utils.UserUtil;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 投诉
 */
public class ComplaintPresenter extends ListPresenter<Object> {

    /**
     * Leaves the list URL and parameters unset, for callers that only use the complaint methods
     * below.
     */
    public ComplaintPresenter() {

    }

    /**
     * Fills the shared list parameters with the area id read from UserUtil, status, from_type and
     * a fixed type of 1.
     */
    public ComplaintPresenter(String status, int fromType) {
        RequestParams param = getParams();
        param.put("area_id", UserUtil.getAreaId());
        param.put("status", status);
        param.put("type", 1L);
        param.put("from_type", fromType);
        setUrl("/user.User/getUserCouponList");
        setEmptyMsg("");
    }

    public void getOrderRebackList() {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccessData(JSONArray responseObj) {
                view.successArr(responseObj);
            }
        }, CommonRequest.createPostRequest("/order.Order/getOrderRebackOptionsList", null));
    }

    public void orderReback(int orderId, int optionType, String content, List<String> hkImages) {
        // A map is used instead of RequestParams because createJsonRequest serializes it as a JSON
        // body that includes the images list. ConcurrentHashMap throws NullPointerException on a
        // null value, so content and hkImages must be non-null.
        ConcurrentHashMap<String, Object> param = new ConcurrentHashMap<>();
        param.put("order_id", orderId);
        param.put("option_type", optionType);
        param.put("content", content);
        param.put("images", hkImages);
        CommonOkHttpClient.post(new ObjectDataHandle<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                view.toast("提交投诉成功");
                // Waits 1000 ms after the success toast before closing the screen.
                view.postDelayed(() -> view.finishActivity(), 1000);
            }
        }, CommonRequest.createJsonRequest("/order.Order/orderReback", param));
    }

}
