package com.zj.sister.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * WeChat's answers reach the screen that waits for them: each response goes to the entry activity
 * as WeChat sends it (the SDK's own channel, with WeChat's token and checksum), the SDK's
 * handleIntent reads it back and WXApiManager hands it to the delegate of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class WXApiTest {
    private final List<String> got = new ArrayList<>();
    private final WXAuthDelegate authScreen = resp -> got.add("auth " + resp.code + " " + resp.state);
    private final WXPayDelegate payScreen = new WXPayDelegate() {
        @Override
        public void managerDidPayResponse(PayResp resp) {
            got.add("pay " + resp.errCode + " " + resp.prepayId);
        }

        @Override
        public void managerDidLaunchMiniProgram(WXLaunchMiniProgram.Resp resp) {
            got.add("mini " + resp.extMsg);
        }
    };

    @After
    public void clearDelegate() {
        WXApiManager.getInstance().delegate = null;
    }

    /** Sends resp from WeChat's package to the entry activity and lets it handle the intent. */
    private static void deliver(BaseResp resp, Class<? extends Activity> entry) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        Activity activity = Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatResponsesReachTheDelegateOfTheirType() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "WX_CODE_XIAOYA";
        auth.state = "zj123";
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        pay.prepayId = "wx_prepay_1";
        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.extMsg = "ok";

        WXApiManager.getInstance().delegate = authScreen;
        deliver(auth, WXEntryActivity.class);
        deliver(pay, WXPayEntryActivity.class);
        WXApiManager.getInstance().delegate = payScreen;
        deliver(pay, WXPayEntryActivity.class);
        deliver(mini, WXEntryActivity.class);
        deliver(auth, WXEntryActivity.class);
        WXApiManager.getInstance().delegate = null;
        deliver(pay, WXPayEntryActivity.class);
        assertEquals(Arrays.asList("auth WX_CODE_XIAOYA zj123", "pay 0 wx_prepay_1", "mini ok"), got);
    }
}
