/*
 * Sends an account-binding request that identifies the shop and the current staff member, and
 * returns the response object through successObj.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.WorkUtil;

import org.json.JSONObject;

public class DyPresenter extends BasePresenter<JSONObject> {

    public void bindAccount(int id, int shopId) {
        RequestParams param = new RequestParams();
        param.put("id", id);
        param.put("shop_id", shopId);
        // The staff id comes from WorkUtil rather than from the caller.
        param.put("staff_id", WorkUtil.getStaffId());
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, WorkRequest.createPostRequest("/User/dyAuth", param), false);
    }
}
