package com.zj.sister.wxapi;

/**
 * 微信支付回调页：与 WXEntryActivity 相同，把结果交给 WXApiManager 后关闭
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
