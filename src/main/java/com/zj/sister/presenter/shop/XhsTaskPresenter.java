/*
 * Loads one staff member's xhs note list and handles account binding and note re-sync. The
 * constructor puts the given staff id under username in the list params. The overridden getList
 * posts those params to a backstage endpoint, takes the rows from the reply's list field and
 * stores staff_name, which getStaff_name returns afterwards.
 */
package com.zj.sister.presenter.shop;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.WorkUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class XhsTaskPresenter extends ListPresenter<JSONObject> {
    /**
     * Empty until a list reply arrives; every successful getList overwrites it.
     */
    private String staff_name = "";
    public XhsTaskPresenter(String staff_id){
        // The staff id is sent under the key username, not staff_id.
        getParams().put("username", staff_id);
    }

    public String getStaff_name(){
        return staff_name;
    }

    /**
     * Replaces the inherited list request because the reply is an object rather than a bare array,
     * so the rows have to be pulled out of its list field here.
     */
    @Override
    public void getList(RequestParams params) {

        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // optList turns the list array into JSONObjects. staff_name is stored before
                // addNews, so getStaff_name already returns the new name when the view is
                // notified.
                ArrayList<JSONObject> list = ResponseEntityToModule.optList(object.optJSONArray("list"), JSONObject.class);
                staff_name = object.optString("staff_name");
                view.addNews(list, "");
            }
        }, WorkRequest.createPostRequest("/backstage/Xhs/xhsinfo", params, true), false);
    }

    //绑定小红书账号
    public void bindXhsAccount(String xhsName, int shop_id, int task_id, int identity_type) {
        // Unlike the DayTaskPresenter version, the caller supplies the xhs name and shop_id, and
        // the map starts empty.
        RequestParams map = new RequestParams();
        map.put("xhs", xhsName);
        map.put("staff_id", WorkUtil.getStaffId());
        map.put("shop_id", shop_id);
        map.put("task_id", task_id);
        map.put("identity_type", identity_type);

        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.success(0, "绑定成功");
            }
        }, WorkRequest.createPostRequest("/User/bindXhsAccount", map), false);
    }

    //重新查询笔记状态
    public void syncNoteStatusById(int id) {
        RequestParams map = new RequestParams();
        map.put("note_id", id);

        // The reply is ignored, so nothing reports completion to the view from this handler.
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject object) {
            }
        }, WorkRequest.createPostRequest("/backstage/Xhs/syncNoteStatusById", map, true), false);
    }
}
