package com.bytedance.sdk.open.aweme.base;

/**
 * Stand-in for the DouYin open SDK's share options: the title and the point of interest.
 */
public class ShareParam {
    public TitleObject titleObject;
    public String poiId;
}
