/*
 * Points the inherited list at the news endpoint and sends the install time read from UserUtil at
 * construction.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.ListPresenter;
import com.zj.sister.utils.UserUtil;

import org.json.JSONObject;

public class NewsPresenter extends ListPresenter<JSONObject> {
    public NewsPresenter() {
        super();
        setParam("install_time",UserUtil.optLong("installTime"));
        setUrl("/user.App/newsList");
    }
}
