/*
 * Drives the app's account flows under Robolectric against Backend: first-run consent, update
 * prompts, WeChat and SMS logins, phone binding, help articles, settings, logout, account deletion
 * and push messages. Each test reaches its screen through the AppTest helpers, acts as a user
 * would by visible text or view id, and waits for the UI before checking. Results are read from
 * UserUtil, from the Backend store, from the "jpush" SharedPreferences and from the intents the
 * app started. The private helpers at the end bundle repeated steps: ticking the agreement box,
 * requesting an SMS code, answering as WeChat and opening settings as the user with mobile
 * 13800138000.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.LoginActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.SettingActivity;
import com.zj.sister.activity.WechatActivity;
import com.zj.sister.fragment.HomeFragment;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import backend.Backend;

/** Jobs A2–A12: consent, update prompt, logins, articles, settings, account, push. */
public class AccountJobsTest extends AppTest {

    // ---------------------------------------------------------------- A2 consent

    @Test
    public void a2_acceptAgreementOnFirstRun() {
        // Plain launch() without agreeing, so the first-run consent dialog is what appears.
        MainActivity main = launch();
        waitForText("温馨提示");
        View agreement = protocol(main).requireView();
        TextView links = agreement.findViewById(R.id.tv_action);
        // The spans are in text order: the first opens the service agreement and the second the
        // privacy policy. They are clicked directly because performClick on the TextView would not
        // reach a span.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        // assertArticleTitle finishes the article, so the second span opens its own screen.
        assertArticleTitle(open(main), "用户服务协议");
        spans[1].onClick(links);
        assertArticleTitle(open(main), "隐私政策");

        agreement.findViewById(R.id.tv_agree).performClick();
        // Waits until the dialog has gone before reading the flags it sets.
        waitFor(() -> !shows("温馨提示"));
        assertTrue(UserUtil.getIsIntro());
        assertNotNull(fragment(main, HomeFragment.class));
        // A registration id exists only after consent; the refusal test checks that it stays
        // absent.
        assertTrue(jpush().contains("registration_id"));
        click("我的");
        // Without a login, the "我的" tab starts WechatActivity instead of showing a profile.
        assertEquals(WechatActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void a2_refuseAgreementClosesTheApp() {
        MainActivity main = launch();
        waitForText("温馨提示");
        protocol(main).requireView().findViewById(R.id.tv_refuse).performClick();
        // Refusing closes MainActivity and leaves both the intro flag and the push registration
        // unset.
        assertTrue(main.isFinishing());
        assertFalse(UserUtil.getIsIntro());
        assertFalse(jpush().contains("registration_id"));
    }

    // ---------------------------------------------------------------- A3 update prompt

    @Test
    public void a3_updatePromptAtStartDownloadsTheApk() throws Exception {
        // The version object is the live config inside the store, so these edits change what the
        // next start-up check receives.
        version().put("version_code", 27).put("version_name", "1.0.26");
        launchAgreed();
        waitForText("最新版本：1.0.26");
        assertTrue(shows("预约流程优化"));
        click("马上更新");
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        // The app saves the enqueued download's id under "downloadId"; the default of -1 means
        // nothing has been queued yet.
        waitFor(() -> UserUtil.optLong("downloadId", -1) >= 0);
        assertEquals(1, dm.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(UserUtil.optLong("downloadId", -1)));
        assertTrue(request.getUri().toString().endsWith("/res/apk/sister-1.0.26.apk"));
        // The destination file name stays the same whatever version is downloaded.
        assertTrue(request.getDestination().getPath().endsWith("mobileSafeGuard-release.apk"));

        // the download finishes: the installer is handed the apk
        new File(request.getDestination().getPath()).getParentFile().mkdirs();
        // Creates the file, so the downloaded apk exists at the destination before completion is
        // reported.
        new File(request.getDestination().getPath()).createNewFile();
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // another download finishing first installs nothing
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, UserUtil.optLong("downloadId", -1) + 1));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // This broadcast carries no download id extra, and the test expects it to lead to the
        // install.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = started();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed over as a content uri from the app's provider, not as a file path.
        assertEquals("com.zj.sister.provider", install.getData().getAuthority());
    }

    @Test
    public void a3_updateByHandFromSettingsOpensTheAppStore() throws Exception {
        SettingActivity settings = openSettings();
        click("版本号");
        // With the store's version unchanged, a manual check only shows a toast.
        waitFor(() -> "最新版".equals(ShadowToast.getTextOfLatestToast()));

        // Brand Xiaomi together with the "market" flag makes the update open that brand's store
        // app instead of downloading.
        ShadowBuild.setBrand("Xiaomi");
        version().put("version_code", 27).put("version_name", "1.0.26").put("market", true);
        click("版本号");
        waitForText("最新版本：1.0.26");
        click("马上更新");
        Intent market = started();
        assertEquals("market://details?id=com.zj.sister", market.getDataString());
        assertEquals("com.xiaomi.market", market.getPackage());
    }

    // ---------------------------------------------------------------- A4–A6 logins

    @Test
    public void a4_logInWithWeChat() {
        MainActivity main = launchAgreed();
        WechatActivity wx = (WechatActivity) tap(main, "我的");
        click("微信一键登录");
        // Until the agreement box is ticked, login only shows this prompt.
        waitForText("请先同意服务协议和隐私政策");
        assertArticleTitle(tap(wx, "《服务协议》"), "用户服务协议");

        // The backend maps this code to user 1001, whose token and nickname are checked below.
        wechatAuth(wx, "WX_CODE_XIAOYA");
        waitFor(wx::isFinishing);
        JSONObject xiaoya = Backend.store().byId("users", 1001);
        assertEquals(1001, UserUtil.getUserId());
        assertEquals(xiaoya.optString("token"), UserUtil.getToken());
        assertEquals("小雅", UserUtil.getNick());
    }

    @Test
    public void a5_logInBySmsCode() {
        MainActivity main = launchAgreed();
        Activity wx = tap(main, "我的");
        Activity login = tap(wx, "手机号登录");
        // The agreement box must be ticked before a code can be sent.
        tick(login);
        type(R.id.et_username, "13800138001");
        click("发送验证码");
        // The countdown starts at 59 seconds: after 5 s it shows 54, and after 61 s in total the
        // button text is back.
        waitForText("59秒");
        idleFor(5000);
        assertTrue(shows("54秒"));
        idleFor(56000);
        assertTrue(shows("发送验证码"));

        // lastSms gives the code the backend sent to this number.
        type(R.id.et_code, Backend.lastSms("13800138001"));
        // With notifications disabled, the app shows the push-permission hint after login.
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        // A successful login closes both the login and the WeChat screens, while MainActivity
        // stays.
        assertTrue(wx.isFinishing());
        assertFalse(main.isFinishing());
        waitForText("如果需要收到推送，请到设置打开推送权限。");
        assertEquals(1002, UserUtil.getUserId());
        assertEquals(Backend.store().byId("users", 1002).optString("token"), UserUtil.getToken());
    }

    @Test
    public void a5_wrongPhoneOrCodeShowsItsMessage() {
        // Started directly with the box unticked, so the first send only shows the agreement
        // prompt.
        Activity login = start(LoginActivity.class, new Intent());
        click("发送验证码");
        waitForText("请先同意服务协议和隐私政策");
        tick(login);
        // Ten digits fail the phone format check.
        type(R.id.et_username, "1380013800");
        click("发送验证码");
        waitForText("手机号格式不对");
        type(R.id.et_username, "13800138001");
        // Five digits are refused on the screen; "000000" has six digits, so it reaches the
        // backend, which rejects it.
        type(R.id.et_code, "12345");
        login.findViewById(R.id.bt_login).performClick();
        waitForText("请输入正确的验证码");
        type(R.id.et_code, "000000");
        login.findViewById(R.id.bt_login).performClick();
        waitForText("验证码错误或已失效");
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void a6_bindPhoneToNewWeChatAccount() {
        // An unknown WeChat code opens the bind screen; the new user's unionid is "wx_" plus the
        // code.
        Activity bind = bindScreen("NEW_FRIEND");
        assertTrue(shows("绑定手机号"));
        sendCode(bind, "13800138077");
        bind.findViewById(R.id.bt_login).performClick();
        waitFor(bind::isFinishing);
        JSONObject user = Backend.store().find("users", "unionid", "wx_NEW_FRIEND");
        assertEquals("13800138077", user.optString("mobile"));
        assertEquals(user.optInt("id"), UserUtil.getUserId());
        assertEquals(user.optString("token"), UserUtil.getToken());
    }

    @Test
    public void a6_bindPhoneAnswers104And101AndWrongCode() throws Exception {
        Activity bind = bindScreen("NEW_FRIEND");
        type(R.id.et_username, "13800138077");
        type(R.id.et_code, "000000");
        bind.findViewById(R.id.bt_login).performClick();
        waitForText("验证码错误或已失效");

        // Giving user 1002 this unionid makes the backend report the WeChat as bound already,
        // shown with 1002's masked mobile.
        Backend.store().byId("users", 1002).put("unionid", "wx_NEW_FRIEND");
        sendCode(bind, "13800138077");
        bind.findViewById(R.id.bt_login).performClick();
        clickOn("该微信已绑定手机号138****8001", "确定");
        assertTrue(bind.isFinishing());
        // Binding was refused, so no user holds the new mobile.
        assertNull(Backend.store().find("users", "mobile", "13800138077"));

        // 13800138002 belongs to user 1003, which already has another unionid; choosing the phone
        // login signs in as 1003 and keeps that unionid.
        bind = bindScreen("SECOND");
        sendCode(bind, "13800138002");
        bind.findViewById(R.id.bt_login).performClick();
        waitForText("该手机号已绑定其他微信");
        click("登录手机号");
        waitFor(bind::isFinishing);
        assertEquals(1003, UserUtil.getUserId());
        assertEquals("oUnion_other", Backend.store().byId("users", 1003).optString("unionid"));
    }

    // ---------------------------------------------------------------- A7 articles

    @Test
    public void a7_readHelpArticle() throws Exception {
        // Logging in before launch makes the app start as user 1001.
        loginUser("13800138000");
        MainActivity main = launchAgreed();
        click("我的");
        waitForText("帮助中心");
        Activity list = tap(main, "帮助中心");
        waitForText("如何申请退款？");
        Activity article = tap(list, "如何申请退款？");
        WebView web = article.findViewById(R.id.web_view);
        // The article arrives as HTML through loadDataWithBaseURL, so the test waits for that
        // call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<h4 style='text-align:center'>如何申请退款？</h4><p>在订单列表“待使用”的订单上点击“申请退款”。</p>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("详情", text(R.id.tv_head));
    }

    // ---------------------------------------------------------------- A8–A11 settings and account

    @Test
    public void a8_settingsShowAccountAndCopyPushId() throws Exception {
        SettingActivity settings = openSettings();
        String regId = jpush().getString("registration_id", "");
        // Labels and their values alternate; regId is the JPush registration id shown as the
        // terminal id.
        for (String row : new String[]{"昵称", "小雅", "手机号码", "13800138000", "终端ID", regId, "微信", "解绑", "隐私政策", "注销账号"}) {
            assertTrue(row, shows(row));
        }
        assertEquals("oUnion_xiaoya", UserUtil.optString("unionid"));
        // Tapping the terminal id copies it to the clipboard.
        click(regId);
        waitForText("复制成功");
        assertEquals(regId, clipboard());
        assertArticleTitle(tap(settings, "隐私政策"), "隐私政策");
    }

    @Test
    public void a9_unbindWeChat() throws Exception {
        openSettings();
        click("解绑");
        clickOn("确定解绑微信吗？", "确定");
        // Unbinding leaves no local unionid and stores an empty one in the backend.
        waitFor(() -> UserUtil.optString("unionid") == null);
        assertFalse(shows("解绑"));
        assertEquals("", Backend.store().byId("users", 1001).optString("unionid"));
    }

    @Test
    public void a10_deleteAccount() throws Exception {
        SettingActivity settings = openSettings();
        click("注销账号");
        waitForText("【注销账号确认】");
        click("确认注销");
        waitFor(settings::isFinishing);
        assertNull(Backend.store().byId("users", 1001));
        assertFalse(UserUtil.isLogin());
        // Deleting the account also drops the JPush alias.
        assertFalse(jpush().contains("alias"));
    }

    @Test
    public void a11_logOut() throws Exception {
        SettingActivity settings = openSettings();
        // Login sets the alias to "user_" plus the user id.
        assertEquals("user_1001", jpush().getString("alias", ""));
        click("退出登录");
        clickOn("是否确定退出登录？", "确定");
        assertTrue(settings.isFinishing());
        assertFalse(UserUtil.isLogin());
        assertEquals("", UserUtil.getToken());
        assertFalse(jpush().contains("alias"));
        // Logout also clears the tags and sets the badge count to 0.
        assertTrue(jpush().getStringSet("tags", null).isEmpty());
        assertEquals(0, jpush().getInt("badge", -1));
    }

    // ---------------------------------------------------------------- A12 push

    @Test
    public void a12_pushArrivesInTheCurrentScreen() throws Exception {
        MainActivity main = launch();
        waitForText("温馨提示");
        // Agrees without launchAgreed, so registration can be checked before login.
        protocol(main).requireView().findViewById(R.id.tv_agree).performClick();
        assertTrue(jpush().contains("registration_id"));
        loginUser("13800138000");
        assertEquals("user_1001", jpush().getString("alias", ""));
        // Logged-in users carry the single tag "user".
        assertEquals(Collections.singleton("user"), jpush().getStringSet("tags", null));

        // The "kind" extra selects how the app handles the message; this one is shown on the
        // current screen.
        push(new Intent().putExtra("kind", "notification_arrived").putExtra("msg_id", "1")
                .putExtra("title", "预约提醒").putExtra("content", "您的预约明天10:00开始"));
        waitForText("您的预约明天10:00开始");

        // A settings check that reports notifications off leads to the dialog offering to open
        // settings.
        push(new Intent().putExtra("kind", "settings_check").putExtra("is_on", false).putExtra("source", 0));
        waitForText("推送提醒");
        click("去设置");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().getAction());
    }

    // ---------------------------------------------------------------- helpers

    private static DialogFragment protocol(MainActivity main) {
        // The consent dialog is looked up by the tag MainActivity gives it.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ProtocolFragment");
    }

    private static SharedPreferences jpush() {
        // The push state that these tests check is read from the "jpush" preferences.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    private static JSONObject version() {
        // Returns the nested object itself, so callers edit the backend's config in place.
        return Backend.store().cfg().optJSONObject("version");
    }

    private static void assertArticleTitle(Activity article, String title) {
        // Waits for the article's header title, then closes the article so the next screen starts
        // clean.
        waitFor(() -> title.equals(text(R.id.tv_head)));
        article.finish();
    }

    private static void tick(Activity a) {
        // Ticks the agreement checkbox that both login screens and the bind screen share.
        a.findViewById(R.id.protocol_agree).performClick();
    }

    private static void sendCode(Activity a, String mobile) {
        type(R.id.et_username, mobile);
        TextView tvCode = a.findViewById(R.id.tv_code);
        tvCode.performClick();
        // A label ending in "秒" means the countdown started, so the code has been sent.
        waitFor(() -> tvCode.getText().toString().endsWith("秒"));
        type(R.id.et_code, Backend.lastSms(mobile));
    }

    /** Taps WeChat login with the box ticked (WeChat is not installed), then WeChat sends its answer through its SDK channel. */
    private static void wechatAuth(WechatActivity wx, String code) {
        tick(wx);
        click("微信一键登录");
        waitForText("请先安装微信");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "zj123";
        // WXEntryActivity has to finish right after handing the response to the app.
        assertTrue(fromWeChat(resp, WXEntryActivity.class).isFinishing());
    }

    /** WeChat login of an unknown WeChat user, which opens the bind-phone screen, agreement ticked. */
    private static Activity bindScreen(String code) {
        MainActivity main = launchAgreed();
        WechatActivity wx = (WechatActivity) tap(main, "我的");
        wechatAuth(wx, code);
        // The bind screen is started from the WeChat screen once the backend does not know the
        // code.
        waitFor(() -> shadowOf(wx).peekNextStartedActivity() != null);
        Activity bind = open(wx);
        tick(bind);
        return bind;
    }

    private static SettingActivity openSettings() throws Exception {
        loginUser("13800138000");
        MainActivity main = launchAgreed();
        click("我的");
        waitForText("设置");
        SettingActivity settings = (SettingActivity) tap(main, "设置");
        waitForText("终端ID");
        return settings;
    }

    /** Waits for the window that shows text and taps its button (another window may show the same button). */
    private static void clickOn(String text, String button) {
        // One-element array so the lambda can hand the found window back out.
        View[] window = new View[1];
        waitFor(() -> {
            // Searching every window finds the dialog showing the text, so a button with the same
            // label elsewhere is not tapped.
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (textsOf(root).stream().anyMatch(t -> t.contains(text))) {
                    window[0] = root;
                    return true;
                }
            }
            return false;
        });
        clickIn(window[0], button);
    }

    /** A message as JPush delivers it to the app's receiver. */
    private static void push(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        // The category and package limit delivery to this app's own receiver, as JPush addresses
        // it.
        app.sendBroadcast(intent.setAction("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName()));
    }
}
