/*
 * Sends three independent POST requests about contract participants and shops: a mobile check, a
 * shop list fetch and a shop mobile lookup. Each callback hands the parsed reply to the view,
 * except the lookup, which writes into the EditText it was given. No state is kept between calls.
 */
package com.zj.sister.presenter.fdd;

import android.widget.EditText;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.StringUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActorPresenter extends BasePresenter<JSONObject> {
    //校验参与人手机号
    public void staffCheckMobile(String mobile){
        // Only an empty mobile is stopped here, with a toast; any non-empty string is posted
        // unchanged.
        if(StringUtil.isEmpty(mobile)) view.toast("手机号格式不对");
        else {
            RequestParams params = new RequestParams();
            params.put("mobile", mobile);

            CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
                @Override
                public void onSuccess(JSONObject object) {
                    view.successObj(object);
                }
            }, WorkRequest.createPostRequest("/App/checkMobile", params), false);
        }
    }

    //获取店铺列表
    public void getShopList(){
        CommonOkHttpClient.post(new ArrayDataHandle<JSONObject>(this){
            @Override
            public void onSuccess(ArrayList<JSONObject> list) {
                // ArrayDataHandle has already parsed the reply into a list, and that whole list
                // goes to addNews.
                view.addNews(list);
            }
        }, WorkRequest.createPostRequest("/Fdd/getShopList2", null), false);
    }

    //查询店铺手机号并填入输入框
    public void checkShopMobile(int shop_id, EditText et_mobile) {
        RequestParams params = new RequestParams();
        params.put("shop_id", shop_id);

        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // The input box is only overwritten when the reply carries a non-empty mobile, so
                // a missing or blank field leaves whatever the user typed.
                if(!StringUtil.isEmpty(object.optString("mobile"))){
                    et_mobile.setText(object.optString("mobile"));
                }
            }
        }, WorkRequest.createPostRequest("/App/checkShopMobile", params), false);
    }
}
