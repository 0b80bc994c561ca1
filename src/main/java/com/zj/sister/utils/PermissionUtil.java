/*
 * Checks and requests Android runtime permissions through the AndroidX compat helpers. Only
 * permissions not yet granted are requested, and the callback fires only when nothing needs
 * asking.
 */
package com.zj.sister.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.permissions.PermissionResultCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    public static boolean checkPermissions(Context activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * With an empty array or everything granted, onGranted runs at once; otherwise the callback is
     * not used here and the outcome arrives in the activity's onRequestPermissionsResult under
     * code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionResultCallback callback, int code) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {
            // 请求未授予的权限
            String[] requestPermissions = new String[deniedPermissions.size()];
            // For example, asking for camera and storage with camera already granted requests
            // storage alone.
            deniedPermissions.toArray(requestPermissions);
            ActivityCompat.requestPermissions(activity, requestPermissions,code);
        } else {
            // 所有权限都已授予
            if(callback != null){
                callback.onGranted();
            }
        }
    }

    private static void showPermissionAlert(Context context, String message, DialogInterface.OnClickListener listener) {
    }
}
