/*
 * Configures a paged JSON list of activities from the activity-list endpoint, filtered by the type
 * passed in.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;

import org.json.JSONObject;

public class ActivityPresenter extends ListPresenter<JSONObject> {

    public ActivityPresenter(int type) {
        getParams().put("type", type);
        setUrl("/activity.Activity/getActivityList");
    }
}
