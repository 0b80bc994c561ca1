package com.bytedance.sdk.open.aweme.base.openentity;

/**
 * Stand-in for the DouYin open SDK's hashtag in a share title.
 */
public class HashtagTitleMarker {
    public String name;
}
