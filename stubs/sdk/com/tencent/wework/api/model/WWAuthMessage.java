package com.tencent.wework.api.model;

/**
 * Stand-in for the WeWork open API's sign-in (SSO) request and response.
 */
public class WWAuthMessage {

    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
    }

    public static class Resp extends BaseMessage {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;

        public int errCode;
        public String code;
        public String state;
    }
}
