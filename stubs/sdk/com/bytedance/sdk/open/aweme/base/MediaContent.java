package com.bytedance.sdk.open.aweme.base;

/**
 * Stand-in for the DouYin open SDK's shared media.
 */
public class MediaContent {
    public VideoObject mMediaObject;
}
