/*
 * Main tabbed screen. A RadioGroup of TabButtons picks which fragment is shown in fl_content. Each
 * fragment is created on its first selection and stored in mTabs under its tag, so later switches
 * only hide and show. Startup shows ProtocolFragment until the user agrees, unless UserUtil
 * reports the intro as done. agreeBlock then wires the tabs, checks the first one, and initialises
 * push and crash reporting. Startup also checks for updates, listens for the login_success
 * broadcast, and may forward to an activity named by a "path" extra. OrderFragment and
 * UserFragment tabs require login, and checked_button remembers the last allowed tab so a refused
 * selection can be rolled back.
 */
package com.zj.sister.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseApp;
import com.zj.sister.bean.AppVersion;
import com.zj.sister.databinding.UiActivityMainBinding;
import com.zj.sister.fragment.CircleFragment;
import com.zj.sister.fragment.HomeFragment;
import com.zj.sister.fragment.MapFragment;
import com.zj.sister.fragment.OrderFragment;
import com.zj.sister.fragment.ProtocolFragment;
import com.zj.sister.fragment.UserFragment;
import com.zj.sister.presenter.MainPresenter;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.LocationUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.TabButton;
import com.zj.sister.wxapi.WXApiRequestHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MainActivity extends BaseActivity<MainPresenter, AppVersion> implements RadioGroup.OnCheckedChangeListener {

    private final static int PERMISSIONS_REQUEST_CODE = 39423;

    private UiActivityMainBinding binding;

    /**
     * Maps a tab tag string to its fragment. An entry is added only in setSelect, on the first
     * selection of that tab.
     */
    private final Map<String, Fragment> mTabs = new ConcurrentHashMap<>();

    /**
     * 登录成功的广播
     */
    private final BroadcastReceiver loginSuccess = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseApp.backToMainActivity(null, "");

            //判断是否打开了通知
            if (JPushInterface.isNotificationEnabled(context) != 1) {
                // PUSH_DATE holds the day, as yyyy-MM-dd, on which the notification prompt was
                // last scheduled. If it equals today, the prompt is skipped, so it appears at most
                // once per day.
                String pushDate = UserUtil.optString("PUSH_DATE");

                String now = DateUtil.getNow("yyyy-MM-dd");

                if (!now.equals(pushDate)) {
                    goToAppNotificationSettings(now);
                }
            }
        }
    };

    /**
     * 推送提醒
     */
    private void goToAppNotificationSettings(String date) {
        // The dialog's positive button opens the app's notification settings through JPush. The
        // date is stored right after scheduling, whether or not the user taps it.
        postDelayed(() -> DialogModal.showModal(this, "如果需要收到推送，请到设置打开推送权限。")
                .setTitle("推送提醒")
                .setPositive("去设置")
                .setPositiveClickListener(v -> JPushInterface.goToAppNotificationSettings(MainActivity.this))
                .show(), 0);


        //避免反复弹窗
        UserUtil.putString("PUSH_DATE", date);

    }

    @Override
    protected ViewBinding provideContentView() {
        binding = UiActivityMainBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    protected void initAllMembersView() {
        // Until the user agrees, agreeBlock runs only from the agree listener. Tabs, push and
        // crash reporting therefore stay uninitialised while the protocol dialog is open.
        if (!UserUtil.getIsIntro()) {
            ProtocolFragment fragment = ProtocolFragment.newInstance();
            fragment.setOnAgreeListener(v -> {
                agreeBlock();
            });

            fragment.show(getSupportFragmentManager(), "ProtocolFragment");
        } else {
            agreeBlock();
        }

        // 去更新
        presenter.checkUpdate(false);

        //登录成功的广播
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginSuccess, new IntentFilter("login_success"));// 注册 接收者


        // 微信 SDK 注册到微信
        WXApiRequestHandler.wwApi(this).registerApp("YOUR_WW_APP_ID");


        // "path" is treated as a fully qualified activity class name, and all extras, including
        // path, are copied to the new intent. If the class is not found or the start fails, the
        // exception is swallowed and the user stays here.
        String path = ToolsUtils.optString(getIntent(), "path");
        if (!StringUtil.isEmpty(path)) {
            try {
                Bundle extras = getIntent().getExtras();
                Intent intent = new Intent(getContext(), Class.forName(path));
                if (extras != null) {
                    intent.putExtras(extras);
                }
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.invariant);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The tab listener is attached before child 0 is checked, so that check runs onCheckedChanged
     * and creates the first tab's fragment.
     */
    private void agreeBlock() {
        // 选项卡控件按钮
        binding.rgTab.setOnCheckedChangeListener(this);

        ((TabButton) binding.rgTab.getChildAt(0)).setChecked(true);

        // 日志
        JPushInterface.setDebugMode(true);

        // 极光推送
        JPushCollectControl.Builder builder = new JPushCollectControl.Builder();
        // The collect control is applied before JPushInterface.init so it is in force from the
        // start.
        builder.mac(false);//不采集mac地址
        JPushInterface.setCollectControl(this, builder.build());
        JPushInterface.init(this);

        //腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); // 初始化BUGLY
    }

    /**
     * 订单页
     */
    public void switchTab(String name, String type) {
        //赋值然后再使用
        binding.rgTab.setTag(type);

        // The type is stored on rgTab first. If OrderFragment does not exist yet, setSelect reads
        // it as orderStatus when creating the fragment. If it already exists, the type is passed
        // to it directly.
        Fragment fragment = mTabs.get(name);
        if (fragment != null && "OrderFragment".equals(name) && !StringUtil.isEmpty(type)) {
            ((OrderFragment) fragment).switchTab(type, true);
        }

        int childCount = binding.rgTab.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TabButton child = (TabButton) binding.rgTab.getChildAt(i);

            // Tabs are matched by their view tag. Checking one runs onCheckedChanged, which may
            // redirect to login instead of switching.
            if (name.equals(child.getTag())) {
                if (!child.isChecked()) {
                    child.setChecked(true);
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request is handled. The result goes to MapFragment when that tab is
        // current; any other current tab's fragment is cast as HomeFragment.
        if (grantResults.length > 0) {
            if (requestCode == LocationUtil.LOCATION_REQUEST_CODE) {
                if (checked_button != null) {
                    String tag = (String) checked_button.getTag();
                    Fragment fragment = mTabs.get(tag);
                    if (fragment != null) {
                        if ("MapFragment".equals(tag)) {
                            ((MapFragment) fragment).permissionsResult(requestCode, permissions, grantResults);
                        } else {
                            ((HomeFragment) fragment).permissionsResult(requestCode, permissions, grantResults);
                        }
                    }
                }
            }
        }
    }

    /**
     * The last tab that was allowed to show. It stays null until the first successful selection,
     * and setSelect uses it to hide the previous fragment.
     */
    private TabButton checked_button;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        TabButton radio = rootView.findViewById(checkedId);
        String tag = (String) radio.getTag();
        List<String> needLogin = Arrays.asList("OrderFragment", "UserFragment");
        // For example, a logged-out user on HomeFragment taps UserFragment. The HomeFragment
        // button is re-checked, so its fragment stays visible, and login opens.
        if (needLogin.contains(tag) && !UserUtil.isLogin()) { // 没有登录，则取消掉选中的按钮
            checked_button.setChecked(true);
            loginActivity();
        } else {//登录后
            setSelect(tag);
            // This is saved only after setSelect, because setSelect still needs the old button to
            // find the fragment to hide.
            checked_button = radio;//保存选中的按钮，当登录后，再跳转去
        }
    }

    /**
     * 选择柜台栏目
     */
    private void setSelect(String name) {

        FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
        if (checked_button != null) {
            String tag = (String) checked_button.getTag();
            Fragment fragment = mTabs.get(tag);
            if (fragment != null) {
                fct.hide(fragment);
            }
        }


        Fragment layout = mTabs.get(name);
        if (layout == null) {
            switch (name) {
                case "MapFragment":
                    layout = new MapFragment();
                    // Map privacy consent is set before the map fragment is added.
                    TencentMapInitializer.setAgreePrivacy(true);
                    break;
                case "HomeFragment":
                    layout = new HomeFragment();
                    break;
                case "CircleFragment":
                    layout = new CircleFragment();
                    break;
                case "OrderFragment":
                    layout = new OrderFragment();

                    Object tag = binding.rgTab.getTag();
                    Bundle data = new Bundle();
                    // If switchTab set no type, "12" is used. The tag is then cleared so the same
                    // value is not reused on a later switch.
                    data.putString("orderStatus", tag == null ? "12" : (String) tag);
                    layout.setArguments(data);

                    //销毁
                    binding.rgTab.setTag(null);
                    break;
                case "UserFragment":
                    layout = new UserFragment();
                    break;
            }

            // An unknown name creates nothing. The previous fragment is still hidden, which leaves
            // the content area empty.
            if (layout != null) {
                fct.add(R.id.fl_content, layout);
                mTabs.put(name, layout);
                fct.show(layout);
            }
        } else {
            fct.show(layout);
        }

        // Unlike commit, this does not throw if the activity state has already been saved. That
        // matters because it can run from broadcasts or permission callbacks.
        fct.commitAllowingStateLoss();
    }


    @Override
    public void finishActivity() {
        ToolsUtils.exitkey(this);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This unregisters the receiver that initAllMembersView registered on the same application
        // context.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginSuccess);
    }
}
