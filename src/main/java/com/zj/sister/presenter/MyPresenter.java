/*
 * Fetches the current shop's type through WorkRequest, using the shop_id stored in WorkUtil, and
 * passes it on as an int code.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.bean.PieceBean;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.WorkUtil;

public class MyPresenter extends BasePresenter<PieceBean> {

    public void getShopType() {
        RequestParams params = new RequestParams();
        params.put("shop_id", WorkUtil.optString("shop_id"));
        CommonOkHttpClient.post(new ObjectDataHandle<Integer>(this) {
            @Override
            public void onSuccess(Integer data) {
                // A null type is turned into 0 before it reaches the view.
                view.success(data == null ? 0 : data, null);
            }
        }, WorkRequest.createPostRequest("/Shop/getShopType", params));
    }
}
