/*
 * Configures the circle list endpoint with zeroed shop and staff ids, type_id 1, and a fixed
 * message shown when the list is empty.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.RequestParams;

import org.json.JSONObject;

/**
 * 圈子列表
 */
public class CirclePresenter extends ListPresenter<JSONObject> {

    public CirclePresenter() {
        RequestParams param = getParams();
        param.put("shop_id", 0L);
        param.put("staff_id", 0L);
        param.put("type_id", 1L);
        setUrl("/circle.Circle/getCircleList");
        setEmptyMsg("当前暂无数据~");
    }
}
