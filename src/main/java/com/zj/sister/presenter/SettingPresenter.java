/*
 * Account actions that post no parameters and ignore the returned list: destroyAccount reports to
 * view.success with 0, and wechatDelBind removes the stored unionid only inside onSuccess, so
 * local state is kept whenever that callback isn't reached.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SettingPresenter extends ListPresenter<List<String>> {

    public SettingPresenter() {
        super(null);
    }


    public void destroyAccount() {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                view.success(0);
            }
        }, CommonRequest.createPostRequest("/user.App/destroyAccount", null));
    }


    public void wechatDelBind() {
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(ArrayList<JSONObject> data) {
                UserUtil.remove("unionid");
            }
        }, CommonRequest.createPostRequest("/user.App/delBind", null));
    }
}
