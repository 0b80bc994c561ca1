/*
 * An Android screen that handles both registration and password reset, choosing which by the
 * integer "p" intent extra. Presenter results arrive through success(int): type 0 starts a
 * 60-second countdown on the code button, and type 1 shows a toast and closes the screen. The flag
 * field is shared with the inner timer, which clears the lock and restores the button text when
 * the countdown ends.
 */
package com.zj.sister.activity;

import android.os.CountDownTimer;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityRegisterBinding;
import com.zj.sister.presenter.RegisterPresenter;

public class RegisterActivity extends BaseActivity<RegisterPresenter<String>, String> {

    private UiActivityRegisterBinding binding;

    /**
     * Holds the "p" extra: 0 picks the registration label and toast, and any other value picks the
     * reset ones.
     */
    private int type = 0;
    /**
     * True while a new code may be requested; success(0) clears it and MyCount.onFinish sets it
     * back.
     */
    private boolean flag = true;
    private MyCount myCount;
    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityRegisterBinding.inflate(getLayoutInflater());
        setOnClickListenerView(binding.tvCode, binding.tvBtn);
        return binding;
    }

    @Override
    public RegisterPresenter<String> createPresenter() {
        return new RegisterPresenter<>();
    }

    @Override
    protected void initAllMembersView() {
        flag = true;
        type = getIntent().getIntExtra("p", 0);
        binding.tvBtn.setText(type == 0 ? "注册" : "重置");
    }


    private void updateUIPostAsyncTask() {
        rootView.post(() -> {
            int i = getIntent().getIntExtra("p", 0);
        });
    }


    protected void door(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            if (flag) {
                hideSoftMethod(binding.etUsername);
            }
        } else if (id == R.id.tv_btn) {
            hideSoftMethod(binding.tvBtn);
            String code = binding.etCode.getText().toString().trim();
        }
    }

    @Override
    public void success(int type) {
        if (type == 0) {//验证码
            flag = false;
            // 60000 ms in 1000 ms steps; onTick shows whole seconds left, so 45300 ms remaining
            // displays as "45秒".
            myCount = new MyCount(60000, 1000);
            myCount.start();
        } else if (type == 1) {  //注册，重置密码
            toast(this.type == 0 ? "注册成功！" : "重置成功！");
            finish();
        }
    }

    class MyCount extends CountDownTimer {
        private MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            flag = true;
            // The timer can fire after the view is torn down, so the binding is checked before the
            // text is set.
            if (binding != null) {
                binding.tvCode.setText("发送验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (binding != null) {
                binding.tvCode.setText(String.valueOf(millisUntilFinished/1000).concat("秒"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled here so its callbacks stop touching this activity once it is
        // destroyed.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }
}
