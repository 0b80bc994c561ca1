/*
 * Configures a paged list of the user's coupons by status, and adds two one-off calls. One claims
 * a set of coupons. The other fetches the items available in a city. Claiming reports success to
 * the view as success(1) only when the response code is 200. City items go to addNews.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.ResponseEntityToModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券
 */
public class CouponPresenter extends ListPresenter<JSONObject> {

    public CouponPresenter(int status) {
        RequestParams param = getParams();
        param.put("status", status);
        setUrl("/user.User/getUserCouponList");
        setEmptyMsg("");
    }

    /**
     * Converts the array to strings and joins them with commas, so ["3","7"] is sent as coupon_ids
     * "3,7". An empty array sends an empty string.
     */
    public void receiveCoupon(JSONArray couponArr) {
        RequestParams param = new RequestParams();
        List<String> couponList = ResponseEntityToModule.optList(couponArr, String.class);
        String couponIds = String.join(",", couponList);
        param.put("coupon_ids", couponIds);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject data) {
                view.dismissAllDialog();
                // Only code 200 counts as claimed. Any other code toasts the server's msg and
                // skips view.success.
                if (data.optInt("code") == 200) {
                    view.toast("领取成功");
                    view.success(1);
                } else
                    view.toast(data.optString("msg"));
            }
        }, CommonRequest.createPostRequest("/user.Coupon/receive_coupon", param));
    }

    /**
     * Sends the area id and item type, then passes the parsed list to addNews with 0 as its second
     * argument after dismissing dialogs.
     */
    public void getCityHaveItem(int areaId, int itemType) {
        RequestParams param = new RequestParams();
        param.put("area_id", areaId);
        param.put("itemType", itemType);
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.dismissAllDialog();
                view.addNews(data, 0);
            }
        }, CommonRequest.createPostRequest("/make.Slot/getCityHaveItem", param));
    }
}
