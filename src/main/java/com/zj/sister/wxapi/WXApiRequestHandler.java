/*
 * Builds and sends requests to WeChat and WeCom: login authorisation, an image sent to a chat, app
 * payment, and opening a mini program with query parameters. The two API objects are created
 * lazily, once per application context, under the class lock. The entry activities share them
 * through wxApi to hand replies to WXApiManager. The two auth requests check that the app is
 * installed and show a toast if it is not. The image, mini-program and pay requests send without
 * that check and return what sendReq reports.
 */
package com.zj.sister.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWAuthMessage;
import com.zj.sister.utils.FileUtils;
import com.zj.sister.utils.ToolsUtils;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 微信 / 企业微信请求：登录授权、图片分享、APP 支付、小程序支付。
 * 结果由 WXEntryActivity / WXPayEntryActivity 交给 WXApiManager（企业微信直接回调 handler）。
 * 各请求在微信未安装时返回 false。
 */
public class WXApiRequestHandler {

    /**
     * The same id creates and registers the WeChat API and serves as the default pay appId.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * 小程序原始 id（gh_ 开头）
     */
    private static final String MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
    /**
     * 企业微信：须与 MainActivity 中 registerApp 的 schema 相同
     */
    private static final String WW_SCHEMA = "YOUR_WW_APP_ID";
    private static final String WW_CORP_ID = "YOUR_WW_CORP_ID";
    private static final String WW_AGENT_ID = "YOUR_WW_AGENT_ID";

    /**
     * Cached across calls; wxContext and wwContext record which application context built each
     * instance.
     */
    private static IWXAPI wxApi;
    private static IWWAPI wwApi;
    /**
     * 创建上面两个实例时的 Application，换了 Application 就重新创建
     */
    private static Context wxContext, wwContext;

    /**
     * Package-private so the entry activities can reuse the registered instance. The cache is
     * compared by identity against the application context, so any activity from the same
     * Application gets the cached object. Only a different Application rebuilds and re-registers
     * it. The final true is the SDK's signature-check flag.
     */
    static synchronized IWXAPI wxApi(Context context) {
        Context app = context.getApplicationContext();
        if (wxApi == null || wxContext != app) {
            wxApi = WXAPIFactory.createWXAPI(app, APP_ID, true);
            // Registration follows each creation directly, so every instance returned here is
            // already registered.
            wxApi.registerApp(APP_ID);
            wxContext = app;
        }
        return wxApi;
    }

    /**
     * Uses the same caching rule as wxApi, but WeCom has no registration step here.
     */
    public static synchronized IWWAPI wwApi(Context context) {
        Context app = context.getApplicationContext();
        if (wwApi == null || wwContext != app) {
            wwApi = WWAPIFactory.createWWAPI(app);
            wwContext = app;
        }
        return wwApi;
    }

    /**
     * 企业微信登录授权，结果回到 handler.handleResp
     */
    public static boolean sendSSORequestState(Context context, IWWAPIEventHandler handler) {
        IWWAPI api = wwApi(context);
        // A missing WeCom app gives a toast and false, and nothing is sent.
        if (!api.isWWAppInstalled()) {
            ToolsUtils.toast(context, "请先安装企业微信");
            return false;
        }
        WWAuthMessage.Req req = new WWAuthMessage.Req();
        req.sch = WW_SCHEMA;
        req.appId = WW_CORP_ID;
        req.agentId = WW_AGENT_ID;
        req.state = "zj123";
        // The handler passed in receives the reply directly, without going through WXApiManager.
        return api.sendMessage(req, handler);
    }

    /**
     * 微信登录授权，结果交给 WXApiManager 的 WXAuthDelegate
     */
    public static boolean sendAuthRequestScope(Activity activity, String scope, String state) {
        // The install check goes through wxApi, which creates and registers the API on first use.
        if (!isWXAppInstalled(activity)) {
            ToolsUtils.toast(activity, "请先安装微信");
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = scope;
        req.state = state;
        // Only the send result is returned; the reply arrives later through WXEntryActivity and
        // the manager's WXAuthDelegate.
        return wxApi(activity).sendReq(req);
    }

    public static boolean isWXAppInstalled(Context context) {
        return wxApi(context).isWXAppInstalled();
    }

    /**
     * 把图片发送给微信好友
     *
     * @param openId 接收消息的用户 openId，可为 null
     */
    public static boolean sendBitmapRequest(Activity activity, Bitmap bitmap, String openId) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // 缩略图不超过 32KB
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / bitmap.getWidth(), true);
        // The thumbnail above is 150 px wide, with a height of 150 × height / width in integer
        // math. For example, a 1080×1920 bitmap gives 150×266. A bitmap of zero width would divide
        // by zero there.
        msg.thumbData = FileUtils.bmpToByteArray(thumb, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The prefix plus the current time in milliseconds tags this send.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the image to a chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = openId;
        return wxApi(activity).sendReq(req);
    }

    /**
     * 打开小程序支付页，data 的每个键值作为页面参数；结果交给 WXPayDelegate.managerDidLaunchMiniProgram
     */
    public static boolean launchMini(Context context, String path, JSONObject data) {
        // Parameters are appended to any query the path already has, and each is percent-encoded
        // by the builder. Every value is read with optString, so numbers become their text. For
        // example, "pages/pay/index" with {"orderId":12} gives "pages/pay/index?orderId=12".
        Uri.Builder builder = Uri.parse(path).buildUpon();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.appendQueryParameter(key, data.optString(key));
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = builder.build().toString();
        // This always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return wxApi(context).sendReq(req);
    }

    /**
     * 微信 APP 支付，data 的字段名同 PayReq；结果交给 WXPayDelegate.managerDidPayResponse
     */
    public static boolean sendPayRequest(Context context, JSONObject data) {
        PayReq req = new PayReq();
        // Only appId and packageValue have explicit fallbacks, the app's id and "Sign=WXPay";
        // every other missing field takes optString's default.
        req.appId = data.optString("appId", APP_ID);
        req.partnerId = data.optString("partnerId");
        req.prepayId = data.optString("prepayId");
        req.nonceStr = data.optString("nonceStr");
        req.timeStamp = data.optString("timeStamp");
        req.packageValue = data.optString("packageValue", "Sign=WXPay");
        req.sign = data.optString("sign");
        return wxApi(context).sendReq(req);
    }
}
