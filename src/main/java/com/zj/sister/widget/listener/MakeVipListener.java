/*
 * Callback for a VIP booking block, given the JSON details.
 */
package com.zj.sister.widget.listener;

import org.json.JSONObject;

/**
 * 会员预约拦截回调，data 可为 null
 */
public interface MakeVipListener {
    void vipBlock(JSONObject data);
}
