package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

/**
 * Stand-in for the DouYin open SDK's share request and response.
 */
public class Share {

    public static class Request extends BaseReq {
        public String mState;
        public MediaContent mMediaContent;
        public ShareParam shareParam;
        public boolean newShare;
        public boolean shareToPublish;
    }

    public static class Response extends BaseResp {

        @Override
        public int getType() {
            return 4;
        }
    }
}
