package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

/**
 * Stand-in for the WeWork open API's result handler.
 */
public interface IWWAPIEventHandler {

    void handleResp(BaseMessage resp);
}
