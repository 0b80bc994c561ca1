/*
 * Loads open service areas for one SKU type as JSON objects. The constructor stores sku_type_id
 * and the endpoint in the shared list parameters. getList hands one page to the view.
 * getHotAreaList reuses the same parameter object, switches type and sort, and accepts the "data"
 * field either as an array or as an object keyed by area.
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
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressPresenter extends ListPresenter<JSONObject> {

    public AddressPresenter(int skuTypeId) {
        RequestParams requestParams = getParams();
        // Type 2 is what getList sends by default; getHotAreaList overwrites this key with 1 in
        // the same parameter object.
        requestParams.put("type", 2L);
        requestParams.put("sku_type_id", skuTypeId);
        setUrl("/system.Area/getOpenAreaList");
    }

    @Override
    public void getList(RequestParams params) {
        // Posts whatever params the caller supplies, then passes the parsed array to the view with
        // an empty string as the second addNews argument.
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.addNews(data,"");
            }
        }, CommonRequest.createPostRequest("/system.Area/getOpenAreaList", params), false);
    }

    public void getHotAreaList() {
        // This is the same object the constructor filled, so the puts below change the stored list
        // parameters too.
        RequestParams params = getParams();
        params.put("type", 1L);
        params.put("sort", 2L);
        params.put("sku_type_id", getParam("sku_type_id"));
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject responseObj) {
                super.onSuccessJson(responseObj);
                if (responseObj.optInt("code") == 200) {
                    Object data = responseObj.opt("data");
                    // The server may return a plain array, which is parsed directly into a list of
                    // JSON objects.
                    if (data instanceof JSONArray) {
                        ArrayList<JSONObject> list = ResponseEntityToModule.optList((JSONArray) data, JSONObject.class);
                        view.addNews(list);
                    } else if (data != null) {
                        JSONObject object = (JSONObject) data;
                        List<JSONObject> entityList = new ArrayList<>();
                        object.keys().forEachRemaining(key -> entityList.add(object.optJSONObject(key)));
                        entityList.sort(Comparator.comparingInt(obj -> obj.optInt("id")));
                        view.addNews(entityList);
                    }
                } else {
                    // A code other than 200 shows the server's msg through clearDialog.
                    clearDialog(responseObj.optString("msg"), true);
                }
            }
        }, CommonRequest.createPostRequest("/system.Area/getOpenAreaList", params), false);
    }

}
