package com.bytedance.sdk.open.aweme.common.model;

/**
 * Stand-in for a DouYin open SDK response: its type and error code (0 is success).
 */
public abstract class BaseResp {
    public int errorCode;

    /** 2 for an authorization response, 4 for a share response. */
    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
