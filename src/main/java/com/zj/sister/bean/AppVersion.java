/*
 * Read-only view of a version-check reply. There are only getters, and the two int flags become
 * booleans.
 */
package com.zj.sister.bean;

/**
 * 版本更新信息，字段名与接口 data 的键相同
 */
public class AppVersion {

    private String downloadUrl;
    private String description;
    private String versionName;
    private int versionCode;
    /**
     * 1：仅首次提示
     */
    private int onlyFirst;
    /**
     * 1：去应用市场更新
     */
    private int market;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isOnlyFirst() {
        // Any value other than 1, including the int default 0, reads as false. isMarket works the
        // same way.
        return onlyFirst == 1;
    }

    public boolean isMarket() {
        return market == 1;
    }
}
