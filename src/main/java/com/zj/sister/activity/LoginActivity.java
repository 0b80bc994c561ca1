/*
 * Phone-number login screen that becomes a bind-phone screen when the launching intent carries a
 * non-empty "unionid" extra. provideContentView reads that extra to pick the title and button text
 * and to hide two views. clickListener requires the agreement checkbox before it passes input to
 * the presenter. The presenter's success(0) callback starts a 60-second MyCount countdown. The
 * countdown shares the flag field with the click handler, so further tv_code taps do nothing until
 * the timer finishes.
 */
package com.zj.sister.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityLoginBinding;
import com.zj.sister.presenter.LoginPresenter;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

public class LoginActivity extends BaseActivity<LoginPresenter<String>, String> {
    /**
     * True while tv_code may trigger presenter.validPhone. success(0) clears it and
     * MyCount.onFinish sets it again, so taps during the countdown are ignored.
     */
    private boolean flag = true;
    private UiActivityLoginBinding binding;//用于给存储所有控件的类 进行赋值
    /**
     * Empty means plain login. A non-empty value switches the screen to bind mode and is also
     * handed to presenter.login.
     */
    private String unionid = "";
    private MyCount myCount;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);

        binding = UiActivityLoginBinding.inflate(getLayoutInflater());
        unionid = ToolsUtils.optString(getIntent(), "unionid");

        binding.toolbar.tvHead.setText(StringUtil.isEmpty(unionid) ? "手机号登录" : "绑定手机号");
        binding.btLogin.setText(StringUtil.isEmpty(unionid) ? "登录" : "绑定");
        //初始化控件
        if (!StringUtil.isEmpty(unionid)) {
            binding.toolbar.tvHead.setText("绑定手机号");
            binding.btLogin.setText("绑定");
            // These two views are hidden only in bind mode. In plain login they keep their layout
            // visibility.
            binding.loginPhone.setVisibility(View.GONE);
            binding.loginIntro.setVisibility(View.GONE);
        }

        // These views route their clicks to clickListener below, which decides what each one does.
        setOnClickListenerView(binding.tvCode, binding.btLogin, binding.protocolFw, binding.protocolYs, binding.wxLogin);

        flag = true;

        binding.protocolAgree.setButtonDrawable(R.drawable.check_box_theme);
        return binding;
    }

    @Override
    public LoginPresenter<String> createPresenter() {
        return new LoginPresenter<>();
    }

    @Override
    protected void clickListener(View v) {

        hideSoftMethod(v);

        if (v.getId() == R.id.tv_code) {
            if (!binding.protocolAgree.isChecked()) {
                toast("请先同意服务协议和隐私政策");
            } else {
                // While the countdown runs, flag is false and this tap is ignored, even with the
                // agreement checked.
                if (flag) {
                    hideSoftMethod(binding.tvCode);

                    presenter.validPhone(binding.etUsername.getString().trim());
                }
            }
        } else if (v.getId() == R.id.bt_login) {
            if (!binding.protocolAgree.isChecked()) {
                toast("请先同意服务协议和隐私政策");
            } else {
                hideSoftMethod(binding.btLogin);
                String code = binding.etCode.getString().trim();
                // The phone number and the code are trimmed first. unionid is passed through
                // unchanged and is empty in plain login.
                presenter.login(binding.etUsername.getString().trim(), code, unionid);
            }
        } else if (v.getId() == R.id.protocol_fw) {
            Bundle bundle = new Bundle();
            // Both protocol links open ArticleDetailActivity and differ only in the fixed
            // article_id they pass.
            bundle.putInt("article_id", 15);
            startActivityForAnim(ArticleDetailActivity.class, bundle);
        } else if (v.getId() == R.id.protocol_ys) {
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", 16);
            startActivityForAnim(ArticleDetailActivity.class, bundle);
        }
    }

    @Override
    public void success(int code) {
        // Only result code 0 is handled. Any other code leaves flag and the timer untouched.
        switch (code) {
            case 0:
                flag = false;
                // The countdown runs for 60000 ms and ticks every 1000 ms. A new MyCount is
                // created for each successful request.
                myCount = new MyCount(60000, 1000);
                myCount.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its callbacks stop touching the views after the activity is
        // gone.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    /**
     * 自定义倒计时类，继承自CountDownTimer
     */
    class MyCount extends CountDownTimer {
        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Setting flag back to true allows tv_code to issue a new request.
            flag = true;

            if (binding != null) {
                binding.tvCode.setText("发送验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (binding != null) {
                // Integer division truncates the remaining time. For example, 45500 ms left gives
                // 45500 / 1000 = 45, shown as "45秒".
                binding.tvCode.setText(String.valueOf(millisUntilFinished / 1000).concat("秒"));
            }
        }
    }
}
