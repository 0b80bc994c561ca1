/*
 * Callback a screen implements to receive both app-payment results and mini-program launch
 * results, because WXApiManager routes both kinds here.
 */
package com.zj.sister.wxapi;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * 接收微信支付、小程序支付结果（经 WXApiManager.delegate）
 */
public interface WXPayDelegate {

    void managerDidPayResponse(PayResp resp);

    void managerDidLaunchMiniProgram(WXLaunchMiniProgram.Resp resp);
}
