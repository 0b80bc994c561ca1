package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/**
 * Stand-in for the WeWork (企业微信) open API.
 */
public interface IWWAPI {

    /** Registers the app's callback schema. */
    boolean registerApp(String schema);

    boolean isWWAppInstalled();

    /** Hands a request to WeWork; false when it can't be sent. */
    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
