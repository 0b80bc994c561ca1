/*
 * Sends six responses through the two entry activities and swaps WXApiManager's shared delegate
 * between an auth-only screen and a pay screen. Each screen writes what it receives into got. The
 * final assertion fixes both the order of the entries and which responses are dropped.
 */
package com.zj.sister.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zj.sister.AppTest;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * WeChat's answers reach the screen that waits for them: each response goes to the entry activity
 * as WeChat sends it (the SDK's own channel, with WeChat's token and checksum), the SDK's
 * handleIntent reads it back and WXApiManager hands it to the delegate of its type.
 */
public class WXApiTest extends AppTest {
    /**
     * Both screens write here, so the list's order is the order in which the responses reached a
     * delegate.
     */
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

    /**
     * WXApiManager is a singleton, so without this reset a delegate set in this test would still
     * be in place for later tests.
     */
    @After
    public void clearDelegate() {
        WXApiManager.getInstance().delegate = null;
    }

    /**
     * Each entry activity must finish itself after it handles the response, whether or not a
     * delegate took it.
     */
    private static void deliver(BaseResp resp, Class<? extends Activity> entry) {
        assertTrue(fromWeChat(resp, entry).isFinishing());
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
        // With only the auth screen set, this pay response finds no pay delegate and adds nothing
        // to got.
        deliver(pay, WXPayEntryActivity.class);
        WXApiManager.getInstance().delegate = payScreen;
        deliver(pay, WXPayEntryActivity.class);
        deliver(mini, WXEntryActivity.class);
        // The pay screen gets this auth response, but it is not recorded, as the expected list
        // below shows.
        deliver(auth, WXEntryActivity.class);
        WXApiManager.getInstance().delegate = null;
        // With no delegate the response is dropped, so the expected list has no second pay entry.
        deliver(pay, WXPayEntryActivity.class);
        // Six deliveries give three entries: the first auth response, then the pay and mini
        // responses taken by the pay screen.
        assertEquals(Arrays.asList("auth WX_CODE_XIAOYA zj123", "pay 0 wx_prepay_1", "mini ok"), got);
    }
}
