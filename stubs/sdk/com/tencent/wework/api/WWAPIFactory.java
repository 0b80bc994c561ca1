package com.tencent.wework.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wework.api.model.BaseMessage;

/**
 * Stand-in for the WeWork open API's factory. WeWork is not installed here: isWWAppInstalled() is
 * false and sendMessage returns false without calling the handler, so the schema registerApp takes
 * is never used to call back.
 */
public class WWAPIFactory {

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return !TextUtils.isEmpty(schema);
            }

            @Override
            public boolean isWWAppInstalled() {
                return false;
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                return false;
            }
        };
    }
}
