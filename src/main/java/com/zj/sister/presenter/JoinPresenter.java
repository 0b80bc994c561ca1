/*
 * Drives the join and activity screens: each method posts one request through CommonOkHttpClient
 * with false as the last argument, then passes the reply on. getJoinImgList builds a banner with a
 * vertical indicator from a list of image numbers. The detail and article methods hand the whole
 * object to successObj, and applyJoin turns its reply into a link or a warning. joinActivity and
 * helpJoinActivity report through successObj with tags 0 and 1.
 */
package com.zj.sister.presenter;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zj.sister.base.ListPresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.Const;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.utils.GlideUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.VerticalIndicator;

import java.util.ArrayList;

import org.json.JSONObject;

public class JoinPresenter extends ListPresenter<JSONObject> {

    public void getJoinImgList(Banner<Integer, BannerImageAdapter<Integer>> banner) {
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                ArrayList<Integer> list = ResponseEntityToModule.optList(object.optJSONArray("list"), Integer.class);
                banner.setAdapter(new BannerImageAdapter<Integer>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        // Each integer in the list names one PNG under /app_img/join/; for
                        // example, 3 gives the path for /app_img/join/3.png, which Glide loads
                        // into the holder's image view.
                        String path = Const.getUrl("/app_img/join/" + data + ".png");
                        GlideUtil.loadImg(view.getContext(), Const.getUrl(path), holder.imageView);
                    }
                });
                banner.setIndicator(new VerticalIndicator(view.getContext()));
            }
        }, CommonRequest.createPostRequest("/system.System/getJoinImgList", null), false);
    }

    public void getActivityDetail(int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // Closes dialogs before passing the activity detail to the view.
                view.dismissAllDialog();
                view.successObj(object);
            }
        }, CommonRequest.createPostRequest("/activity.Activity/getActivityDetail", params), false);
    }

    public void getArticleImage(String id) {
        RequestParams params = new RequestParams();
        // An empty or null id is sent as "0".
        params.put("id", StringUtil.isEmpty(id) ? "0" : id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                view.successObj(object);
            }
        }, CommonRequest.createPostRequest("/system.Article/getArticleImageDetail", params), false);
    }

    public void applyJoin() {
        RequestParams params = new RequestParams();
        params.put("area_id", UserUtil.getAreaId());
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // A null reply, or one without a url key, shows a warning instead of calling
                // success; the successObj call below still runs in both cases, possibly with null.
                if (object != null && object.has("url")) {
                    view.success(object.optString("url"));
                } else {
                    DialogModal.showWarn(view, "请致电官方").show();
                }
                view.successObj(object);
            }
        }, CommonRequest.createPostRequest("/system.System/get_join_qr_code", params), false);
    }

    public void joinActivity(int id) {
        RequestParams params = new RequestParams();
        params.put("activity_id", id);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject object) {
                // Tag 0 marks this reply as a join result in the view's successObj.
                view.successObj(object, 0);
            }
        }, CommonRequest.createPostRequest("/activity.Activity/joinActivity", params), false);
    }

    public void helpJoinActivity(int id, String str) {
        RequestParams params = new RequestParams();
        params.put("activity_id", id);
        params.put("str", str);
        // Reads the whole response rather than a parsed payload, so non-200 codes and their
        // messages are handled here.
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject json) {
                if (json.optInt("code") == 200) {
                    Object data = json.opt("data");
                    // With code 200 but data missing or not an object, nothing is shown.
                    if (data instanceof JSONObject) {
                        JSONObject temp = (JSONObject) data;
                        // is_first true reports success with tag 1 and the full response, while
                        // false only shows a toast.
                        if (temp.optBoolean("is_first")) {
                            view.successObj(json, 1);
                        }else {
                            view.toast("你已经助力过别人了!");
                        }
                    }
                } else {
                    view.toast(json.optString("msg"));
                }
            }
        }, CommonRequest.createPostRequest("/activity.Activity/helpJoinActivity", params), false);
    }
}
