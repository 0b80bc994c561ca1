/*
 * Runs the daily task screen for a shop and the account actions launched from its items. The
 * constructor seeds the list params with shop_id 0 and type 1. getDefaultInShopDetail then sets
 * shop_id to the default shop's id and loads the first page. The binding, Douyin code and share
 * calls read shop_id back with getParam. Results reach the view as success code 0, successObj, a
 * warning dialog or an opened link.
 */
package com.zj.sister.presenter.shop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.JsonUtil;
import com.zj.sister.utils.RandomUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;

import org.json.JSONObject;

public class DayTaskPresenter extends ListPresenter<JSONObject> {
    public DayTaskPresenter(){
        RequestParams map = getParams();
        // shop_id starts at 0 and type at 1, both as long values, before any shop has been looked
        // up.
        map.put("shop_id", 0L);
        map.put("type", 1L);

        setWorkUrl("/User/dailyTask");
        // List loads for this screen run without the loading indicator.
        setShowLoading(false);
    }

    //获取店铺详情
    public void getDefaultInShopDetail() {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // A null reply keeps the current shop_id (0 at first), but the first page is still
                // requested.
                if(object !=  null){
                    setParam("shop_id", object.optInt("id"));
                }
                // Page 1 with 10 rows is fetched only after the shop lookup returns, so the list
                // request carries the resolved shop_id.
                getList(1, 10);
            }
        }, WorkRequest.createPostRequest("/Shop/getDefaultInShopDetail", null), false);
    }

    //绑定小红书账号
    public void bindXhsAccount(JSONObject item) {
        RequestParams map = getParams();
        // The xhs name is "app", then a number from RandomUtil.getNum, then the staff id; for
        // example, a draw of 30000 with staff id 12 gives app3000012.
        map.put("xhs", "app" + RandomUtil.getNum(21089, 98947) + WorkUtil.getStaffId());
        map.put("staff_id", WorkUtil.getStaffId());
        // shop_id is read back with getParam, under the same key that getDefaultInShopDetail sets,
        // so it is 0 until that lookup has succeeded.
        map.put("shop_id", getParam("shop_id"));
        map.put("task_id", item.optInt("id"));
        map.put("identity_type", item.optInt("identity_type"));

        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.success(0, "绑定成功");
            }
        }, WorkRequest.createPostRequest("/User/bindXhsAccount", map), false);
    }


    //传code告知后台拿access_token
    public void access_token(Authorization.Response response) {
        RequestParams map = getParams();
        // Both authCode and state from the SDK's Authorization.Response are sent unchanged.
        map.put("code", response.authCode);
        map.put("state", response.state);

        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.success(0, "授权成功");
            }
        }, WorkRequest.createPostRequest("/robots/App/callback", map, true));
    }

    //获取抖音码链接并跳转
    public void getDyCodeUrl(int identity_type) {
        // Built fresh rather than from getParams(), so only these three keys are sent.
        RequestParams map = new RequestParams();
        map.put("staff_id", WorkUtil.getStaffId());
        map.put("shop_id", getParam("shop_id"));
        map.put("identity_type", identity_type);

        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                String dy_schema = object.optString("dy_schema");
                // An empty or missing dy_schema and a link that no installed app can open both end
                // in the same warning dialog.
                if(!StringUtil.isEmpty(dy_schema)) {
                    Intent intent =new Intent(Intent.ACTION_VIEW,Uri.parse(dy_schema));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        DialogModal.showWarn(view, "链接异常").show();
                    }
                }else {
                    DialogModal.showWarn(view, "链接异常").show();
                }
            }
        }, WorkRequest.createPostRequest("/User/getMyDouyinCode", map));
    }

    //下载
    public void shopShare(int id) {
        RequestParams map = new RequestParams();
        // An id of 1 sends the shop id as publish_short_video; any other id sends the staff id as
        // account instead.
        if(id == 1) map.put("publish_short_video", getParam("shop_id"));
        else map.put("account", WorkUtil.getStaffId());

        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject object) {
                // The handler gets the whole reply, so the payload is taken from its data field; a
                // missing data object closes dialogs and shows a retry toast.
                JSONObject dataObj = object.optJSONObject("data");
                if (dataObj != null) {
                    // The file at video_path is downloaded first. Only in the completion callback
                    // are the file name and absolute path added to the data object before it goes
                    // to the view.
                    downloadFile(dataObj.optString("video_path"), (fileName, absolutePath) -> {
                        view.dismissAllDialog();
                        JsonUtil.put(dataObj, "file_name", fileName);
                        JsonUtil.put(dataObj, "absolute_path", absolutePath);
                        view.dismissAllDialog();
                        view.successObj(dataObj);
                    });
                } else {
                    view.dismissAllDialog();
                    view.toast("请求异常，请稍后重试！");
                }
            }
        }, WorkRequest.createPostRequest("/index/Douyin/shop_share", map, true));
    }
}
