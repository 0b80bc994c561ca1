/*
 * Adds nothing to BasePresenter beyond fixing its data type as JSONObject.
 */
package com.zj.sister.presenter.fdd;

import com.zj.sister.base.BasePresenter;

import org.json.JSONObject;

public class SignPresenter extends BasePresenter<JSONObject> {
}
