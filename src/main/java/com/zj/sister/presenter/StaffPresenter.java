/*
 * Fetches the QR code data for one staff member by staff_id and passes the whole response object
 * unchanged to the view's successObj; the presenter keeps no state of its own.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;

import org.json.JSONObject;

public class StaffPresenter extends BasePresenter<JSONObject> {

    public StaffPresenter() {
    }

    /**
     * 获取二维码
     */
    public void getStaffQrcode(int staff_id) {
        RequestParams p = new RequestParams();
        p.put("staff_id", staff_id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject data) {
                view.successObj(data);
            }
        }, CommonRequest.createPostRequest("/shop.Staff/getStaffQrcode", p));
    }
}
