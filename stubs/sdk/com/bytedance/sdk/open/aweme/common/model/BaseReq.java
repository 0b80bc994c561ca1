package com.bytedance.sdk.open.aweme.common.model;

/**
 * Stand-in for a DouYin open SDK request: the activity (class name) that receives the result.
 */
public abstract class BaseReq {
    public String callerLocalEntry;
}
