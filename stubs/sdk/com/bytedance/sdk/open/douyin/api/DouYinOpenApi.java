package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;

/**
 * Stand-in for the DouYin open SDK's API object. The DouYin app is not on this device: authorize
 * and share report failure (false) and neither share feature is supported.
 * handleIntent reads a response that DouYin would hand back to the caller entry from these
 * extras: int "_bytedance_params_type" (2 authorization, 4 share), int
 * "_bytedance_params_error_code" (0 success), and for an authorization String
 * "_bytedance_params_authcode", "_bytedance_params_state", "_bytedance_params_granted_permission".
 * Such a response goes to onResp; any other intent goes to onErrorIntent.
 */
public class DouYinOpenApi {

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        int type = intent.getIntExtra("_bytedance_params_type", 0);
        BaseResp resp;
        if (type == 2) {
            Authorization.Response auth = new Authorization.Response();
            auth.authCode = intent.getStringExtra("_bytedance_params_authcode");
            auth.state = intent.getStringExtra("_bytedance_params_state");
            auth.grantedPermissions = intent.getStringExtra("_bytedance_params_granted_permission");
            resp = auth;
        } else if (type == 4) {
            resp = new Share.Response();
        } else {
            handler.onErrorIntent(intent);
            return false;
        }
        resp.errorCode = intent.getIntExtra("_bytedance_params_error_code", 0);
        resp.errorMsg = intent.getStringExtra("_bytedance_params_error_msg");
        handler.onResp(resp);
        return true;
    }

    public boolean authorize(Authorization.Request request) {
        return false;
    }

    public boolean share(Share.Request request) {
        return false;
    }

    public boolean isShareSupportFileProvider() {
        return false;
    }

    public boolean isAppSupportShareToPublish() {
        return false;
    }
}
