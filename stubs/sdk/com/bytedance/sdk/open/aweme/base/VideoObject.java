package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/**
 * Stand-in for the DouYin open SDK's video media: the video paths (content uris).
 */
public class VideoObject {
    public ArrayList<String> mVideoPaths;
}
