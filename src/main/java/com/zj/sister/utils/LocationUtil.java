/*
 * Starts location updates for a BaseFragment, which also serves as the LocationListener, after
 * checking the fine-location permission. The user's opt-out is kept as the "isClose" flag in
 * UserUtil. The explaining overload does nothing while the flag is set, and hasPermission clears
 * it once the permission is no longer denied. One LocationManager is cached in a static field from
 * the first fragment's activity and reused by removeUpdates.
 */
package com.zj.sister.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.zj.sister.base.BaseFragment;
import com.zj.sister.widget.DialogModal;

import java.util.List;

public class LocationUtil {
    /**
     * Passed to requestPermissions so the permission result can be matched in the activity's
     * callback.
     */
    public static final int LOCATION_REQUEST_CODE = 0x7E8;
    private static LocationManager locationManager;

    public static void requestLocation(BaseFragment<?, ?> fragment, String explain, boolean everyTimeFlag) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) fragment.getActivity().getSystemService(Context.LOCATION_SERVICE);
        }
        boolean isClose = UserUtil.optBool("isClose");
        if (!isClose) {
            if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (!StringUtil.isEmpty(explain)) {
                    // Shown only when explain is non-empty, and the negative label depends on
                    // whether explain starts with "我们". Both buttons report the choice through
                    // fragment.locationAction, and only then does the positive one request the
                    // permission.
                    DialogModal.showModal(fragment, explain).setTitle("定位权限").setNegative("我们".equals(explain.substring(0, 2)) ? "下次再说" : "取消").setNegativeClickListener(v -> fragment.locationAction(false, explain)).setPositiveClickListener(v -> {
                        fragment.locationAction(true, explain);
                        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                        ActivityCompat.requestPermissions(fragment.getActivity(), permissions, LOCATION_REQUEST_CODE);
                    }).show();
                }
            } else {
                // 获取所有可用的位置提供器
                List<String> providers = locationManager.getProviders(true);
                // The network provider is chosen over GPS when both are enabled, and 0 ms with 0 m
                // asks for updates as often as they occur.
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    //如果是网络定位
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, fragment);
                } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    //如果是GPS定位
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, fragment);
                } else if (!StringUtil.isEmpty(explain)) {
                    // With no enabled provider and a non-empty explain, the user is sent to the
                    // system location settings.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    fragment.context.startActivity(intent);
                }
            }
        }
    }

    /**
     * A quiet variant with no isClose check, no dialog and no settings screen; it only starts
     * updates when the permission is already granted.
     */
    public static void requestLocation(BaseFragment<?, ?> fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) fragment.getActivity().getSystemService(Context.LOCATION_SERVICE);
        }
        if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 获取所有可用的位置提供器
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是网络定位
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, fragment);
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                //如果是GPS定位
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, fragment);
            }
        }
    }

    public static boolean hasPermission(BaseFragment<?, ?> fragment) {
        boolean isClose = UserUtil.optBool("isClose");
        if (isClose) {
            if (fragment.getActivity() == null) {
                return false;
            }
            // Any state other than denied clears the opt-out, so the method then returns true.
            if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED) {
                UserUtil.putBool("isClose", false);
            }
            return !UserUtil.optBool("isClose");
        }
        return true;
    }

    /**
     * Uses the manager cached by requestLocation, so one of those calls must have run first.
     */
    public static void removeUpdates(LocationListener locationListener) {
        locationManager.removeUpdates(locationListener);
    }
}
