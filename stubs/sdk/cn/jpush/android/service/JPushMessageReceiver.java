package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's message receiver, which apps subclass; the callbacks do nothing here.
 * onReceive hands a delivered intent (the app's manifest registers the action
 * cn.jpush.android.intent.RECEIVE_MESSAGE) to one callback, chosen by the String extra "kind":
 * <ul>
 * <li>"message": onMessage, a CustomMessage of extras msg_id, title, content, extra;</li>
 * <li>"notification_arrived", "notification_opened", "notification_dismiss": onNotifyMessage
 * Arrived/Opened/Dismiss, a NotificationMessage of extras msg_id, title, content, extra;</li>
 * <li>"multi_action": onMultiActionClicked with the intent itself (the button's extra under
 * "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");</li>
 * <li>"register": onRegister with extra registration_id;</li>
 * <li>"connected": onConnected with boolean extra connected;</li>
 * <li>"settings_check": onNotificationSettingsCheck with boolean extra is_on and int extra source.</li>
 * </ul>
 * Other intents are ignored.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("kind");
        if (kind == null) return;
        switch (kind) {
            case "message":
                CustomMessage custom = new CustomMessage();
                custom.messageId = intent.getStringExtra("msg_id");
                custom.title = intent.getStringExtra("title");
                custom.message = intent.getStringExtra("content");
                custom.extra = intent.getStringExtra("extra");
                onMessage(context, custom);
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismiss":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "register":
                onRegister(context, intent.getStringExtra("registration_id"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "settings_check":
                onNotificationSettingsCheck(context, intent.getBooleanExtra("is_on", false), intent.getIntExtra("source", 0));
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("msg_id");
        message.notificationTitle = intent.getStringExtra("title");
        message.notificationContent = intent.getStringExtra("content");
        message.notificationExtras = intent.getStringExtra("extra");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
