/*
 * Entry screen that shows the device's own phone number. When READ_PHONE_STATE, READ_PHONE_NUMBERS
 * and READ_SMS are all granted, it reads the line number at once. Otherwise it requests them with
 * code 1617 and fills the number in onRequestPermissionsResult. Each onResume checks connectivity
 * and can offer the system settings. The code_login button opens LoginActivity, back exits through
 * ToolsUtils.exitkey, and model receives a token and hands it to MainActivity.
 */
package com.zj.sister.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityPhoneBinding;
import com.zj.sister.presenter.PhonePresenter;
import com.zj.sister.utils.NetManager;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

/**
 * 手机号获取页面
 */

public class PhoneActivity extends BaseActivity<PhonePresenter<String>, String> {

    private UiActivityPhoneBinding binding;
    private NetManager netManager;

    @Override
    protected void initAllMembersView() {
        //检查有没有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            //没有权限，去动态请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_SMS}, 1617);
        } else {
            //说明权限已拿到
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // The number may be empty, and it is masked only when longer than 10 characters. For
            // 13812345678, substring(1,4) is "381" and substring(8) is "678", giving "381****678".
            String number = telephonyManager.getLine1Number();
            String phone = number;
            if (!StringUtil.isEmpty(number) && number.length() > 10) {
                phone = number.substring(1, 4) + "****" + number.substring(8);
            }
            binding.loginPhone.setText(phone);
        }
        // onResume dereferences netManager, so it has to be assigned before the first onResume.
        netManager = new NetManager(this);
    }

    /**
     * 动态权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request this screen sent with code 1617 is handled here.
        if (requestCode == 1617) {
            if (grantResults.length > 0) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // Returns only when all three permissions are still denied; if any one was
                // granted, the number is read.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                String number = telephonyManager.getLine1Number();
                String phone = number;
                if (!StringUtil.isEmpty(number) && number.length() > 10) {
                    phone = number.substring(1, 4) + "****" + number.substring(8);
                }
                binding.loginPhone.setText(phone);
                // Returning here keeps the no-permission alert from showing after the number has
                // been filled.
                return;
            }

            // This alert is shown for a 1617 result that carries no grant results.
            DialogUIUtils.showAlert(this, "暂无权限", "没有获取到手机权限", "", "", "确定", "", true, true, false, new DialogUIListener() {
                @Override
                public void onPositive() {
                    // Confirming the alert sends the user to the other login screen.
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }).show();
        }
    }

    /**
     * 检查有没有网络连接
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no network, the alert offers the system settings screen.
        if (!netManager.isOpenNetwork()) {
            DialogUIUtils.showAlert(this, "没有接入网路", "是否对网络进行设置?", "", "", "确定", "", true, true, false, new DialogUIListener() {
                @Override
                public void onPositive() {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            }).show();
        } else {
            // A new background thread is started on each resume to run isAvailable, and any alert
            // is posted back to the UI thread.
            new Thread(() -> {
                if (!netManager.isAvailable()) {
                    // 弹窗必须在主线程创建
                    runOnUiThread(() -> DialogUIUtils.showAlert(this, "网络出现问题", "请检查网络是否可用", "", "", "确定", "", true, true, false, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }).show());
                }
            }).start();
        }
    }

    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityPhoneBinding.inflate(getLayoutInflater());
        // All six views route to clickListener, but only code_login does more than hide the
        // keyboard.
        setOnClickListenerView(binding.loginPhone, binding.phoneLogin, binding.codeLogin, binding.protocolFw, binding.protocolYs, binding.wxLogin);
        return binding;
    }


    @Override
    public PhonePresenter<String> createPresenter() {
        return new PhonePresenter<>();
    }

    @Override
    protected void clickListener(View view) {
        // The keyboard is hidden for every click before the id is checked.
        hideSoftMethod(view);
        if (view.getId() == R.id.code_login) {   // 其他登录方式
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void finishActivity() {
        // Finishing this screen goes through exitkey rather than the default finish.
        ToolsUtils.exitkey(this);
    }

    @Override
    public void model(int code, String obj) {
        // The token is passed as the "token" extra, and finish removes this screen; the code
        // argument is not used.
        startActivity(new Intent(this, MainActivity.class).putExtra("token", obj));
        finish();
    }

}
