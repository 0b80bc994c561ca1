/*
 * Handles phone login. validPhone asks for an SMS code; login checks the phone and code, then
 * either binds the number to a unionid or falls back to smsLogin; wechatAppLogin exchanges an
 * authorization code. On a successful bind or SMS login, the user info is stored and a
 * package-scoped "login_success" broadcast is sent, while the bind path also answers codes 101 and
 * 104 with dialogs. validPhone and login reject bad input with a toast before any request.
 */
package com.zj.sister.presenter;

import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.DataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.TextUtil;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class LoginPresenter<M> extends BasePresenter<M> {
    public void validPhone(String mobile) {
        if (!TextUtil.isMobile(mobile)) {
            view.toast("手机号格式不对");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("type", "1");
        // Brand and manufacturer are joined with a hyphen into one field.
        params.put("brand", Build.BRAND + "-" + Build.MANUFACTURER);
        CommonOkHttpClient.post(new ObjectDataHandle<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                // success(0) tells the view the code request went through.
                view.success(0);
            }
        }, CommonRequest.createPostRequest("/user.App/sendVerityCode", params));
    }

    public void login(String mobile, String code, String unionid) {
        if (!TextUtil.isMobile(mobile)) {
            view.toast("手机号格式不对");
            return;
        }
        // Accepts exactly six digits: 123456 passes, while 12345 or 12a456 are rejected.
        Pattern pattern = Pattern.compile("^\\d{6}$");
        if (!pattern.matcher(code).matches()) {
            view.toast("请输入正确的验证码");
            return;
        }
        // Without a unionid there is nothing to bind, so the plain SMS login runs with the inputs
        // already checked above.
        if (StringUtil.isEmpty(unionid)) {
            smsLogin(mobile, code);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("unionid", unionid);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("type", "1");
        // Coordinates are sent only when the stored values are non-empty, and each is checked on
        // its own.
        if (!StringUtil.isEmpty(UserUtil.getLatitude())) {
            params.put("latitude", UserUtil.getLatitude());
        }
        if (!StringUtil.isEmpty(UserUtil.getLongitude())) {
            params.put("longitude", UserUtil.getLongitude());
        }
        CommonOkHttpClient.post(new DataHandle(this) {
            @Override
            public void onSuccessJson(JSONObject json) {
                view.dismissAllDialog();
                if (json.optInt("code") == 200) {
                    UserUtil.setUserInfo(json.optJSONObject("data"), view.getContext());
                    Intent intent = new Intent("login_success");
                    // setPackage limits the intent to this app, and LocalBroadcastManager delivers
                    // it only to receivers registered in the same process.
                    intent.setPackage(view.getContext().getPackageName());
                    LocalBroadcastManager.getInstance(view.getContext().getApplicationContext()).sendBroadcast(intent);
                } else if (json.optInt("code") == 101) {
                    DialogModal.showModal(view, json.optString("msg"))
                            .setNegative("更换手机号")
                            .setPositive("登录手机号")
                            .setPositiveClickListener(v -> smsLogin(mobile, code))
                            .show();
                } else if (json.optInt("code") == 104) {
                    DialogModal.showWarn(view, json.optString("msg"))
                            .setPositiveClickListener(v -> {
                                view.finishActivity();
                            }).show();
                } else {
                    clearDialog(json.optString("msg"),true);
                }
            }
        }, CommonRequest.createPostRequest("/user.App/bindPhone", params));
    }

    /**
     * Does no validation of its own: login checks the inputs before calling it, and the 101 dialog
     * reuses those same inputs.
     */
    public void smsLogin(String mobile, String code) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("type", "1");
        if (!StringUtil.isEmpty(UserUtil.getLatitude())) {
            params.put("latitude", UserUtil.getLatitude());
        }
        if (!StringUtil.isEmpty(UserUtil.getLongitude())) {
            params.put("longitude", UserUtil.getLongitude());
        }
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject obj) {
                UserUtil.setUserInfo(obj, view.getContext());
                Intent intent = new Intent("login_success");
                intent.setPackage(view.getContext().getPackageName());
                LocalBroadcastManager.getInstance(view.getContext().getApplicationContext()).sendBroadcast(intent);
            }
        }, CommonRequest.createPostRequest("/user.App/smsLogin", params));
    }

    /***
     * 用微信授权code登录
     */
    public void wechatAppLogin(String code) {
        // Unlike the SMS paths, this method neither stores user info nor broadcasts, and the reply
        // goes straight to successObj.
        RequestParams params = new RequestParams();
        params.put("code", code);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>(this) {
            @Override
            public void onSuccess(JSONObject json) {
                view.successObj(json);
            }
        }, CommonRequest.createPostRequest("/user.App/appLogin", params));
    }
}
