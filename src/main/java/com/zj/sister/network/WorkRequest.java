/*
 * Builds staff-side requests. Each factory chooses the full URL and a body from CommonRequest's
 * helpers. build then sends them through CommonRequest.request with a userid header from WorkUtil
 * instead of the user token.
 */
package com.zj.sister.network;

import com.zj.sister.utils.WorkUtil;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 员工端（流程）接口请求：{host}/work + path（isRoot 时为 {host} + path），带员工 userid 请求头
 */
public class WorkRequest {

    public static Request createPostRequest(String url, RequestParams params) {
        return createPostRequest(url, params, false);
    }

    /**
     * @param isRoot true：提交到站点根目录（/robots、/index、/backstage）
     */
    public static Request createPostRequest(String url, RequestParams params, boolean isRoot) {
        // For example, "/robots" with isRoot gives host + "/robots", and without it host +
        // "/work/robots". The url should start with "/", since no separator is added.
        return build(Const.host() + (isRoot ? "" : "/work") + url, CommonRequest.formBody(params));
    }

    public static Request createMultiPostRequest(String url, RequestParams params) {
        return build(Const.host() + "/work" + url, CommonRequest.multiBody(params));
    }

    public static Request createJsonRequest(String url, Map<String, Object> params) {
        return build(Const.host() + "/work" + url, CommonRequest.jsonBody(params));
    }

    /**
     * 下载文件：GET 完整地址（相对路径按资源地址补全）
     */
    public static Request createDoenloadRequest(String url) {
        // Const.getUrl passes http(s) urls through unchanged and prefixes relative paths with host
        // + "/res".
        return build(Const.getUrl(url), null);
    }

    /**
     * A null body makes a GET.
     */
    private static Request build(String url, RequestBody body) {
        // The userid header is left out when WorkUtil returns a null or empty id.
        return CommonRequest.request(url, body, "userid", WorkUtil.getUserId());
    }
}
