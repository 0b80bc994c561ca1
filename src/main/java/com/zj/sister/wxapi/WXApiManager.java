/*
 * Single event handler for WeChat responses. The entry activities pass each incoming result to
 * onResp. onResp forwards it to the screen stored in the public delegate field, choosing by both
 * the response type and the interfaces that delegate implements. A screen must set itself as
 * delegate before the response arrives, and nothing in this class clears it.
 */
package com.zj.sister.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调分发：WXEntryActivity / WXPayEntryActivity 收到的结果交给当前的 delegate
 */
public class WXApiManager implements IWXAPIEventHandler {

    private static final WXApiManager INSTANCE = new WXApiManager();

    /**
     * 当前接收结果的界面：WXAuthDelegate 或 WXPayDelegate，为 null 时结果被丢弃
     */
    public Object delegate;

    public static WXApiManager getInstance() {
        return INSTANCE;
    }

    private WXApiManager() {
    }

    /**
     * Requests that start in WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Auth responses need a WXAuthDelegate, while pay and mini-program responses both need a
        // WXPayDelegate. A response with no matching delegate, or of any other type, is dropped.
        if (resp instanceof SendAuth.Resp && delegate instanceof WXAuthDelegate) {
            ((WXAuthDelegate) delegate).managerDidAuthResponse((SendAuth.Resp) resp);
        } else if (resp instanceof PayResp && delegate instanceof WXPayDelegate) {
            ((WXPayDelegate) delegate).managerDidPayResponse((PayResp) resp);
        } else if (resp instanceof WXLaunchMiniProgram.Resp && delegate instanceof WXPayDelegate) {
            ((WXPayDelegate) delegate).managerDidLaunchMiniProgram((WXLaunchMiniProgram.Resp) resp);
        }
    }
}
