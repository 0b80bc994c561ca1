/*
 * Decides where the app starts. When the network is reachable it waits 1.5 seconds, then either
 * refreshes a saved login or clears the session. Without a network it skips both. Every branch
 * ends in rootActivity, which opens MainActivity and closes this screen.
 */
package com.zj.sister.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BasePresenter;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.utils.JsonUtil;
import com.zj.sister.utils.NetManager;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.UserUtil;

import org.json.JSONObject;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<BasePresenter<String>, String> {

    @Override
    protected ViewBinding provideContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is configured before the base class's onCreate runs.
        setStatusBar(-1);
        super.onCreate(savedInstanceState);
        into();
    }

    /**
     * A saved login is refreshed only when both the stored mobile and the token are non-empty. If
     * either is missing, the session is cleared. With no network, the main page opens at once and
     * the stored session is left as it is.
     */
    private void into() {
        NetManager netManager = new NetManager(this);

        if (netManager.isOpenNetwork()) {
            new Handler().postDelayed(() -> {
                String mobile = UserUtil.getMobile();
                String token = UserUtil.getToken();

                if (!StringUtil.isEmpty(mobile) && !StringUtil.isEmpty(token)) {
                    againLogin(mobile, token);
                } else {
                    UserUtil.loginOut(getContext());
                    rootActivity();
                }
            }, 1500);

        } else {
            rootActivity();
        }

    }


    /**
     * 进入主页，OPPO、realMe、OnePlus 机型将启动参数传给主页
     */
    private void rootActivity() {
        // Stays null for other brands, so MainActivity starts without this activity's launch
        // extras.
        Bundle bundle = null;

        if (Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("realMe") || Build.BRAND.equalsIgnoreCase("OnePlus")) {
            bundle = this.getIntent().getExtras();
        }

        startActivity(MainActivity.class, bundle);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        // Finishing removes the splash from the back stack, so Back from the main page does not
        // return here.
        finish();
    }

    /**
     * Posts the stored mobile and app_token to the fast-login endpoint. On success the response is
     * saved as the current user's info before the main page opens.
     */
    public void againLogin(String mobile, String token) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("app_token", token);
        CommonOkHttpClient.post(new ObjectDataHandle<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                UserUtil.setUserInfo(response, SplashActivity.this.getContext());

                rootActivity();
            }

            @Override
            public void onFailure(Exception e) {
                // Only a login-illegal error clears the session. Any other failure keeps it, and
                // the main page opens either way.
                if (JsonUtil.isLoginIllegal(e)) {
                    UserUtil.loginOut(SplashActivity.this.getContext());
                }
                rootActivity();
            }
        }, CommonRequest.createPostRequest("/user.App/fastLogin", params));
    }
}
