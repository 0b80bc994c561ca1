/*
 * Receives JPush callbacks, most of which are only logged. When a notification arrives, its
 * content is toasted on the current activity. On registration, the id is rebroadcast. When the
 * permission check reports notifications off, a settings prompt appears at most once per day,
 * tracked by a date stored under PUSH_DATE.
 */
package com.zj.sister.holder.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BaseApp;
import com.zj.sister.utils.DateUtil;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
    }

    /**
     * 通知栏按钮点击回调。
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] " + "用户点击了通知栏按钮");
        // Without extras there is no action key to read, so the method logs and returns.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // Notification buttons are told apart only by this extra. A null value skips the switch
        // entirely.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra != null) {
            // Every case, known or not, only writes a log line.
            switch (nActionExtra) {
                case "my_extra1":
                    Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
                    break;
                case "my_extra2":
                    Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
                    break;
                case "my_extra3":
                    Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
                    break;
                default:
                    Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
            }
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        String msg = message.notificationContent;
        // Nothing is shown when no activity is current. postDelayed with a delay of 0 queues the
        // toast on the activity instead of running it inside this callback.
        BaseActivity activity = BaseApp.currentActivity();
        if (activity != null) {
            activity.postDelayed(() -> activity.toast(msg), 0L);
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);

        // The registration id goes out as extra rid on a broadcast with this action, for any
        // receiver registered for it.
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.putExtra("rid", registrationId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
        if (!isOn) {
            String chk_date = UserUtil.optString("PUSH_DATE");
            String now = DateUtil.getNow("yyyy-MM-dd");
            // An empty stored date never equals today's yyyy-MM-dd string, so the prompt shows
            // whenever today has not been recorded. A date from an earlier day shows it; today's
            // date skips it.
            if ((StringUtil.isEmpty(chk_date) && UserUtil.isLogin()) || !now.equals(chk_date)) {
                BaseActivity activity = BaseApp.currentActivity();
                if (activity != null) {
                    // The positive button opens the app's notification settings through
                    // JPushInterface.
                    activity.postDelayed(() -> DialogModal.showModal(activity, "如果需要收到推送，请到设置打开推送权限。").setTitle("推送提醒").setPositive("去设置")
                            .setPositiveClickListener(v -> JPushInterface.goToAppNotificationSettings(activity)).show(), 0L);
                    // Today is stored only when an activity was there to show the prompt, so a
                    // check with no activity is retried on the next call.
                    UserUtil.putString("PUSH_DATE", now);
                }
            }
        }
    }
}
