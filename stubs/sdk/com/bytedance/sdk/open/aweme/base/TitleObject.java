package com.bytedance.sdk.open.aweme.base;

import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;

/**
 * Stand-in for the DouYin open SDK's share title: its text and hashtag markers. No share reaches
 * DouYin here, so the markers are not kept.
 */
public class TitleObject {
    public String title;

    public void addMarker(HashtagTitleMarker marker) {
    }
}
