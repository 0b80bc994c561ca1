package com.bytedance.sdk.open.aweme.common.model;

/**
 * Stand-in for a DouYin open SDK response: its type, error code (0 is success) and message.
 */
public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    /** 2 for an authorization response, 4 for a share response. */
    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
