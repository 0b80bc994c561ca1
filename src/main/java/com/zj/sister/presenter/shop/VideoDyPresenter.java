/*
 * Fetches and saves a video for the current user. getVideo passes the requested type back to the
 * view along with the reply. saveVideo checks the reply's code itself and reports success code 0
 * only for 200; otherwise it hands the server's msg to clearDialog.
 */
package com.zj.sister.presenter.shop;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;

import org.json.JSONObject;

public class VideoDyPresenter extends BasePresenter<JSONObject> {
    //获取视频
    public void getVideo(int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // Passing type back lets a single successObj handler tell apart replies to
                // getVideo calls made with different types.
                view.successObj(object, type);
            }
        }, WorkRequest.createPostRequest("/User/get_video", params), false);
    }

    //保存视频
    public void saveVideo(int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject object) {
                // Any code other than 200 goes to clearDialog with the msg text, including a
                // missing code, which optInt reads as 0.
                if (object.optInt("code") == 200) view.success(0);
                else clearDialog(object.optString("msg"), true);
            }
        }, WorkRequest.createPostRequest("/User/save_video", params));
    }
}
