/*
 * Runs a WeChat sign-in screen. Tapping the login button with the agreement box ticked registers
 * this activity as the delegate on the shared WXApiManager and sends an auth request. The SDK's
 * reply comes back through managerDidAuthResponse, which passes its code to the presenter's
 * wechatAppLogin. The JSON result then reaches successObj, which either stores the user and closes
 * or hands the unionid on to LoginActivity. onDestroy clears the delegate again.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityWechatBinding;
import com.zj.sister.presenter.LoginPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.wxapi.WXApiManager;
import com.zj.sister.wxapi.WXApiRequestHandler;
import com.zj.sister.wxapi.WXAuthDelegate;

import org.json.JSONObject;

/**
 * 微信第三方登陆
 */
public class WechatActivity extends BaseActivity<LoginPresenter<String>, String> implements WXAuthDelegate {

    private UiActivityWechatBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiActivityWechatBinding.inflate(getLayoutInflater());
        setOnClickListenerView(binding.ivBack, binding.wxLogin, binding.protocolFw, binding.protocolYs, binding.otherLogin);

        binding.protocolAgree.setButtonDrawable(R.drawable.check_box_theme);
        return binding;
    }

    @Override
    public LoginPresenter<String> createPresenter() {
        return new LoginPresenter<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void clickListener(View v) {
        hideSoftMethod(v);

        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.wx_login) {
            // Login is refused until the agreement checkbox is ticked, so no auth request is sent
            // before that.
            if (!binding.protocolAgree.isChecked()) {
                toast("请先同意服务协议和隐私政策");
            } else {
                // The delegate must be set before the request goes out, so that
                // managerDidAuthResponse on this activity receives the reply.
                WXApiManager.getInstance().delegate = this;
                WXApiRequestHandler.sendAuthRequestScope(this, "snsapi_userinfo", "zj123");
            }
        } else if (v.getId() == R.id.protocol_fw) {
            // Both agreement links open the same article screen and differ only in the article_id
            // they pass.
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", 15);
            startActivityForAnim(ArticleDetailActivity.class, bundle);
        } else if (v.getId() == R.id.protocol_ys) {
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", 16);
            startActivityForAnim(ArticleDetailActivity.class, bundle);
        } else if (v.getId() == R.id.other_login) {
            startActivityForAnim(LoginActivity.class);
        }
    }

    @Override
    public void successObj(JSONObject result) {
        // optInt returns 0 when user_id is missing, so a missing or zero id counts as having no
        // account. In that case the unionid goes to LoginActivity and this screen stays open.
        if (result.optInt("user_id") > 0) {
            UserUtil.setUserInfo(result, this);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("unionid", result.optString("unionid"));
            startActivityForAnim(LoginActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the shared manager's reference so that replies do not reach a destroyed
        // activity.
        WXApiManager.getInstance().delegate = null;
    }

    @Override
    public void managerDidAuthResponse(SendAuth.Resp resp) {
        // An empty or null code sends no login request, and the screen stays as it is.
        if (!StringUtil.isEmpty(resp.code)) {
            presenter.wechatAppLogin(resp.code);
        }
    }
}
