/*
 * Backs the template list and the step from a template to a contract. The list uses inherited
 * paging with the template list URL. snapPreviewUrl reports a preview URL as success code 0.
 * createContract posts a template id as JSON and passes the reply object to the view. saveContract
 * posts a map built by the caller to the same endpoint and reports only success code 0.
 */
package com.zj.sister.presenter.fdd;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class TemplatePresenter extends ListPresenter<JSONObject> {
    public TemplatePresenter(){
        setWorkUrl("/Fdd/templateList");
    }

    //模板预览
    public void snapPreviewUrl(int id){
        RequestParams params = new RequestParams();
        params.put("id", id);

        CommonOkHttpClient.post(new ObjectDataHandle<String>(this) {
            @Override
            public void onSuccess(String url) {
                view.success(0, url);
            }
        }, WorkRequest.createPostRequest("/Fdd/getSnapPreviewUrl", params));
    }

    //生成模板合同链接
    public void createContract(int id){
        // The id goes in a map for createJsonRequest, so it is sent as a JSON body rather than as
        // form params.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("id", id);

        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.successObj(object);
            }
        }, WorkRequest.createJsonRequest("/Fdd/createContract", map));
    }

    //保存合同
    public void saveContract(ConcurrentHashMap<String, Object> map){
        // The caller's map decides everything the request carries, and the reply content is
        // ignored.
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.success(0);
            }
        }, WorkRequest.createJsonRequest("/Fdd/createContract", map));
    }
}
