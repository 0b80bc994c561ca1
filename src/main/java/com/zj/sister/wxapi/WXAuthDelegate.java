/*
 * Callback a screen implements to receive WeChat login results while WXApiManager holds it as
 * delegate.
 */
package com.zj.sister.wxapi;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 接收微信登录授权结果（经 WXApiManager.delegate）
 */
public interface WXAuthDelegate {

    void managerDidAuthResponse(SendAuth.Resp resp);
}
