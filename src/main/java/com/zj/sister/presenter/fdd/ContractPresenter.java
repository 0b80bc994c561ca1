/*
 * Drives the contract list screen and the actions on single contracts. The constructor points the
 * inherited list loading at the contract list endpoint. Each other method posts one request and
 * reports through view.success with a code that tells the screen which action finished: 0 for a
 * preview URL, 2 for a signing URL and 3 for a quick contract. The sign check reply goes to
 * successObj instead.
 */
package com.zj.sister.presenter.fdd;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;

import org.json.JSONObject;

public class ContractPresenter extends ListPresenter<JSONObject> {
    public ContractPresenter(){
        // Set in the constructor so that list loads made through ListPresenter use this endpoint.
        setWorkUrl("/Fdd/contractList");
    }

    //合同预览
    public void previewUrl(int id){
        RequestParams params = new RequestParams();
        params.put("id", id);

        CommonOkHttpClient.post(new ObjectDataHandle<String>(this) {
            @Override
            public void onSuccess(String url) {
                view.success(0, url);
            }
        }, WorkRequest.createPostRequest("/Fdd/getPreviewUrl", params));
    }

    //获取认证
    public void getSignData(){
        // DataHandle passes the reply JSON itself to onSuccessJson, and the whole object is handed
        // to the view.
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject object) {
                view.successObj(object);
            }
        }, WorkRequest.createPostRequest("/Fdd/checkSign", null));
    }

    //快速合同
    public void autoContract(String mobile){
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);

        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject object) {
                // Closes every open dialog first, then reports code 3 with a fixed "success"
                // string; the reply body is not read.
                view.dismissAllDialog();
                view.success(3, "success");
            }
        }, WorkRequest.createPostRequest("/Fdd/autoContract", params));
    }

    //签署合同
    public void signUrl(int id){
        RequestParams params = new RequestParams();
        params.put("id", id);

        CommonOkHttpClient.post(new ObjectDataHandle<String>(this) {
            @Override
            public void onSuccess(String url) {
                view.success(2, url);
            }
        }, WorkRequest.createPostRequest("/Fdd/getSignUrl", params));
    }

}
