/*
 * Loads the make-style image list: the constructor registers the list path and an empty message,
 * and getList posts that same path with the caller's params, passing the whole response object to
 * successObj.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;

import org.json.JSONObject;

public class MakePresenter extends ListPresenter<JSONObject> {

    public MakePresenter() {
        setUrl("/system.System/getMakeStyleImgList");
        setEmptyMsg("");
    }

    @Override
    public void getList(RequestParams params) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.successObj(object);
            }
        }, CommonRequest.createPostRequest("/system.System/getMakeStyleImgList",params));
    }
}
