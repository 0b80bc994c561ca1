/*
 * Builds OkHttp requests for the user-side API. Each public factory turns its parameters into a
 * form, multipart or JSON body and passes it to build, which prefixes Const.host() plus /api and
 * adds the token header. request and the three body helpers are package-private, so WorkRequest
 * reuses them with its own prefix and header.
 */
package com.zj.sister.network;

import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.UserUtil;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 用户端接口请求：{host}/api + path，带用户 token 请求头
 */
public class CommonRequest {
    /**
     * Content type for every uploaded file part, whatever the file's real type.
     */
    private static final MediaType FILE_TYPE = MediaType.get("application/octet-stream");
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /**
     * 表单 POST，params 可为 null
     */
    public static Request createPostRequest(String url, RequestParams params) {
        return build(url, formBody(params));
    }

    /**
     * multipart POST（文本参数和文件）
     */
    public static Request createMultiPostRequest(String url, RequestParams params) {
        return build(url, multiBody(params));
    }

    /**
     * JSON POST，map 的值可以是列表
     */
    public static Request createJsonRequest(String url, Map<String, Object> params) {
        return build(url, jsonBody(params));
    }

    private static Request build(String url, RequestBody body) {
        // For example, url "/user/login" becomes host + "/api/user/login". UserUtil.getToken() is
        // read on every call, so each request carries the token current at that moment.
        return request(Const.host() + "/api" + url, body, "token", UserUtil.getToken());
    }

    /**
     * body 为 null 时是 GET；value 不为空时加上请求头 name（用户 token / 员工 userid）
     */
    static Request request(String url, RequestBody body, String name, String value) {
        Request.Builder builder = new Request.Builder().url(url);
        // Without a body the builder keeps its default method, GET; with one, the request becomes
        // a POST.
        if (body != null) builder.post(body);
        // A null or empty value leaves the header out rather than sending it blank.
        if (!StringUtil.isEmpty(value)) builder.header(name, value);
        return builder.build();
    }

    static RequestBody formBody(RequestParams params) {
        FormBody.Builder builder = new FormBody.Builder();
        // A null params still yields an empty form body, so the request stays a POST rather than
        // becoming a GET.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    static RequestBody multiBody(RequestParams params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike formBody, params must not be null here. Text parts come first, then file parts,
        // each in insertion order.
        for (Map.Entry<String, String> entry : params.getUrlParams().entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
            File file = entry.getValue();
            // Each file part uses the file's own name as its filename and is sent as FILE_TYPE.
            builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, FILE_TYPE));
        }
        return builder.build();
    }

    static RequestBody jsonBody(Map<String, Object> params) {
        // org.json turns nested lists and maps into arrays and objects.
        return RequestBody.create(new JSONObject(params).toString(), JSON_TYPE);
    }
}
