/*
 * Invisible screen that WeChat opens after a request. It feeds its launching intent through the
 * cached, registered API into WXApiManager, then finishes at once.
 */
package com.zj.sister.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信回调页（登录、分享、小程序）：把结果交给 WXApiManager 后关闭
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses wxApi so handling runs on the registered instance for this application.
        WXApiRequestHandler.wxApi(this).handleIntent(getIntent(), WXApiManager.getInstance());
        finish();
    }
}
