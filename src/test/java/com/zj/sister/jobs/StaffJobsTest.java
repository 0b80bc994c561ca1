/*
 * Drives staff-side screens end to end under Robolectric against the in-process Backend. Each test
 * signs a staff member in, and usually an ordinary user as well, reaches the workbench or daily
 * tasks by tapping visible text, and then checks both the screen and the rows Backend.store() now
 * holds. Third-party logins and answers are faked in two ways: prepared WWAuthMessage responses go
 * straight into UserFragment.handleResp, and DayTaskActivity is started with a DouYin-style result
 * Intent. Pages in DyAuthActivity are fetched over HTTP by page(), and tapLink follows their
 * anchors against the sister.host system property. Every test runs on a 1600dp-tall screen
 * configuration.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tencent.wework.api.model.WWAuthMessage;
import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.my.IndexActivity;
import com.zj.sister.activity.shop.DayTaskActivity;
import com.zj.sister.activity.shop.DyAuthActivity;
import com.zj.sister.activity.shop.VideoDyActivity;
import com.zj.sister.activity.shop.XhsAccountActivity;
import com.zj.sister.activity.shop.XhsTaskActivity;
import com.zj.sister.fragment.UserFragment;
import com.zj.sister.utils.WorkUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Jobs F1–F10: staff login, the workbench, daily tasks, DouYin and Xiaohongshu tasks, the DouYin
 * video library.
 */
@Config(qualifiers = "h1600dp")
public class StaffJobsTest extends AppTest {

    // ---------------------------------------------------------------- helpers (some shared with ContractJobsTest)

    /** A user signed in to the app opens the workbench of this staff member from "我的". */
    static IndexActivity openWorkbench(String staffMobile) throws Exception {
        // The staff login comes first, so the 工作台 tap reaches IndexActivity directly. Waiting for
        // 在线签约 makes sure the workbench has loaded before callers tap its entries.
        loginStaff(staffMobile);
        // open takes the MainActivity the tap was made from and returns the activity it started;
        // the cast fails if that is not the workbench.
        IndexActivity index = (IndexActivity) open(tapWorkbench());
        waitForText("在线签约");
        return index;
    }

    /** 小雅, signed in, taps 工作台 on "我的" (its login dialog shows unless a staff member is signed in). */
    private static MainActivity tapWorkbench() throws Exception {
        // The user is signed in before launch, so MainActivity starts signed in. 工作台 is awaited
        // before it is clicked, so the tap does not happen before the 我的 page has drawn it.
        loginUser("13800138000");
        MainActivity main = launchAgreed();
        click("我的");
        waitForText("工作台");
        click("工作台");
        return main;
    }

    /** What the web view shows now, fetched as the web view would; its title goes to the page's chrome client. */
    static String page(WebView web) throws Exception {
        // The WebView shadow only records loadUrl calls, so the last recorded URL is fetched with
        // a fresh OkHttpClient to get the HTML the screen would show.
        String url = shadowOf(web).getLastLoadedUrl();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String html = r.body().string();
            // The lazy group takes the text of the first title pair: <title>Bind</title> gives
            // Bind. The pattern has no DOTALL, so a title broken across lines is not found, and
            // then no title is reported.
            Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(html);
            // The title is passed on only when the activity installed a chrome client, so
            // title-handling code in the screen runs as it would on a device.
            if (m.find() && shadowOf(web).getWebChromeClient() != null) {
                shadowOf(web).getWebChromeClient().onReceivedTitle(web, m.group(1));
            }
            return html;
        }
    }

    /** Taps the link showing text on the web page. */
    static String tapLink(WebView web, String text) throws Exception {
        // text is placed into the pattern unescaped, so it must hold no regex metacharacters. The
        // anchor must be written exactly as <a href='…'>text</a>, with single quotes and no other
        // attributes.
        Matcher m = Pattern.compile("<a href='([^']*)'>" + text + "</a>").matcher(page(web));
        assertTrue("no link " + text, m.find());
        // The href is a path, so it is joined directly to the sister.host value, and the new URL
        // becomes the web view's last loaded one.
        web.loadUrl(System.getProperty("sister.host") + m.group(1));
        return page(web);
    }

    /**
     * Returns the first media_accounts row of this platform type that belongs to staffId, or null
     * when there is none. The tests read type 1 after a DouYin binding and type 3 after a
     * Xiaohongshu one.
     */
    private static JSONObject account(int staffId, int platform) {
        return Backend.store().where("media_accounts", "type", platform).stream()
                .filter(a -> a.optInt("staff_id") == staffId).findFirst().orElse(null);
    }

    /**
     * errCode and code vary per test, while state is the same fixed value in every response.
     */
    private static WWAuthMessage.Resp weWork(int errCode, String code) {
        WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "zj123";
        return resp;
    }

    /** The answer DouYin hands back to its caller entry (see DouYinOpenApi). */
    private static Intent douyin(int type, int errorCode, String authCode) {
        // The tests use type 2 for authorisation answers and type 4 for sharing answers. errorCode
        // 0 is success and -2 a cancellation. The auth code is what the created account's username
        // is built from, as f7 shows.
        return new Intent().putExtra("_bytedance_params_type", type).putExtra("_bytedance_params_error_code", errorCode)
                .putExtra("_bytedance_params_authcode", authCode).putExtra("_bytedance_params_state", "1")
                .putExtra("_bytedance_params_granted_permission", "user_info");
    }

    /**
     * No staff member is signed in here, so the 工作台 tap raises the staff login dialog, and 发送验证码
     * shows that the dialog is up.
     */
    private static MainActivity openLoginDialog() throws Exception {
        MainActivity main = tapWorkbench();
        waitForText("发送验证码");
        return main;
    }

    private static DayTaskActivity openDayTasks(String staffMobile) throws Exception {
        // tap returns the activity started by the 每日任务 entry. The 任务名称 header means the task list
        // has been filled.
        DayTaskActivity tasks = (DayTaskActivity) tap(openWorkbench(staffMobile), "每日任务");
        waitForText("任务名称");
        return tasks;
    }

    // ---------------------------------------------------------------- F1–F3 staff login and workbench

    @Test
    public void f1_staffLogInBySmsCode() throws Exception {
        MainActivity main = openLoginDialog();
        type(R.id.et_username, "13900000001");
        click("发送验证码");
        // The code is read from the backend rather than from a phone. Waiting for it keeps the
        // test from typing before the code exists, and 秒 confirms the send button went into its
        // countdown.
        waitFor(() -> Backend.lastSms("13900000001") != null);
        waitForText("秒");
        type(R.id.et_code, Backend.lastSms("13900000001"));
        click("登录");
        // Success is checked through WorkUtil rather than the screen. open(main) then returns the
        // workbench that the dialog starts.
        waitFor(WorkUtil::isLogin);
        Activity index = open(main);
        assertTrue(index instanceof IndexActivity);
        assertEquals("zhangli", WorkUtil.getUserId());
        waitForText("在线签约");
        assertTrue(shows("每日任务"));
    }

    @Test
    public void f1_staffLogInErrors() throws Exception {
        openLoginDialog();
        // Seven digits fail the format check. 13800138000 is well formed, but it is the ordinary
        // user signed in by tapWorkbench and has no staff account.
        type(R.id.et_username, "1390000");
        click("发送验证码");
        waitForText("手机号格式不对");
        type(R.id.et_username, "13800138000");
        click("发送验证码");
        waitForText("该手机号未开通员工账号");
        type(R.id.et_username, "13900000001");
        // A two-digit code fails the length check. 000000 passes the length check but is not an
        // issued code, because no code was requested for this number in this test.
        type(R.id.et_code, "12");
        click("登录");
        waitForText("请输入正确的验证码");
        type(R.id.et_code, "000000");
        click("登录");
        waitForText("验证码错误或已失效");
        assertFalse(WorkUtil.isLogin());
    }

    @Test
    public void f2_staffLogInWithWeWork() throws Exception {
        MainActivity main = openLoginDialog();
        // No enterprise WeChat app is installed under Robolectric, so the install prompt shows.
        // The test then calls handleResp itself, as if the app had answered.
        click("企业微信登录");
        waitForText("请先安装企业微信");
        fragment(main, UserFragment.class).handleResp(weWork(WWAuthMessage.Resp.ERR_OK, "QW_WANGFANG"));
        waitFor(WorkUtil::isLogin);
        assertTrue(open(main) instanceof IndexActivity);
        assertEquals("wangfang", WorkUtil.getUserId());
    }

    @Test
    public void f2_weWorkRefusals() throws Exception {
        MainActivity main = openLoginDialog();
        UserFragment user = fragment(main, UserFragment.class);
        // Each refusal opens a dialog that must be closed with 确定 before the next response. An
        // accepted answer whose code matches no staff member still fails and leaves nobody signed
        // in.
        user.handleResp(weWork(WWAuthMessage.Resp.ERR_CANCEL, null));
        waitForText("授权取消");
        click("确定");
        user.handleResp(weWork(WWAuthMessage.Resp.ERR_FAIL, null));
        waitForText("授权失败");
        click("确定");
        user.handleResp(weWork(WWAuthMessage.Resp.ERR_OK, "QW_NOBODY"));
        waitForText("企业微信授权失败，请使用手机号登录");
        assertFalse(WorkUtil.isLogin());
    }

    @Test
    public void f3_workbenchByRoleAndLeavingIt() throws Exception {
        // This staff member's role shows the video library but not daily tasks, so the workbench
        // entries depend on the role.
        IndexActivity index = openWorkbench("13900000004");
        assertTrue(shows("抖音视频库"));
        assertFalse(shows("每日任务"));
        click("退出");
        // The confirmation masks the middle of the mobile: 13900000004 becomes 139****0004.
        waitForText("确定退出工作台(139****0004)登录吗？");
        click("确定");
        assertFalse(WorkUtil.isLogin());
        // Leaving clears the stored id to an empty string, not null, and finishes IndexActivity.
        assertEquals("", WorkUtil.getUserId());
        assertTrue(index.isFinishing());
    }

    // ---------------------------------------------------------------- F4–F7 daily tasks and DouYin

    @Test
    public void f4_dailyTasksByTab() throws Exception {
        // The default tab holds personal tasks. Switching to 门店任务 replaces them with shop tasks,
        // while the expiry line stays on both tabs.
        openDayTasks("13900000001");
        assertTrue(shows("发布一条门店作品抖音"));
        assertTrue(shows("去发布"));
        assertTrue(shows("绑定账号"));
        assertTrue(shows("暂无朋友圈"));
        assertTrue(shows("授权到期时间"));
        click("门店任务");
        waitForText("门店抖音号发布探店视频");
        assertTrue(shows("门店小红书笔记"));
        assertTrue(shows("授权到期时间"));
        assertFalse(shows("发布一条门店作品抖音"));
    }

    @Test
    public void f4_studentSeesNoTabs() throws Exception {
        // This role gets no tab bar, so only its own task list is shown.
        openDayTasks("13900000003");
        assertFalse(shows("门店任务"));
        assertTrue(shows("发布一篇小红书笔记"));
    }

    @Test
    public void f5_authoriseDouyinAccount() throws Exception {
        DayTaskActivity tasks = openDayTasks("13900000001");
        click("门店任务");
        waitForText("门店抖音号发布探店视频");
        // On the shop tab, 绑定账号 belongs to the shop's DouYin task and opens DyAuthActivity.
        DyAuthActivity auth = (DyAuthActivity) tap(tasks, "绑定账号");
        waitForText("授权步骤");
        assertTrue(shows("使用抖音扫码并确认授权"));
        // Dismissing the steps dialog makes the web view load the auth page, and the loaded URL
        // must carry exactly this state query.
        click("已了解");
        WebView web = auth.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/index/Douyin/auth?state=4_1_1"));
        // Following the 授权 link is the request after which the account row checked below must
        // exist.
        assertTrue(tapLink(web, "授权").contains("抖音账号已绑定"));
        // After going back the list reloads, so the test waits until 绑定账号 disappears instead of
        // checking at once.
        back(auth, tasks);
        waitFor(() -> !shows("绑定账号"));
        // The bound row must belong to shop 1 with type 1 and identity_type 2.
        assertTrue(Backend.store().where("media_accounts", "shop_id", 1).stream()
                .anyMatch(a -> a.optInt("type") == 1 && a.optInt("identity_type") == 2));
    }

    @Test
    public void f6_openMyDouyinCode() throws Exception {
        DayTaskActivity tasks = openDayTasks("13900000001");
        click("去发布");
        // 去发布 fires an external ACTION_VIEW intent rather than an app screen, so the test waits
        // until Robolectric records a started intent.
        waitFor(() -> shadowOf(tasks).peekNextStartedActivity() != null);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("snssdk1128://user/profile/dy_zhangli", intent.getDataString());
    }

    @Test
    public void f6_douyinCodeWithoutDouyin() throws Exception {
        openDayTasks("13900000001");
        // With checkActivities(true), startActivity throws when nothing resolves the intent, as on
        // a phone without DouYin, and the screen must answer with 链接异常.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click("去发布");
        waitForText("链接异常");
    }

    @Test
    public void f7_douyinAuthorisationHandedBack() throws Exception {
        // Only the staff member is signed in. DayTaskActivity is then started with the result
        // Intent, the way the SDK would call back.
        loginStaff("13900000002");
        assertEquals(null, account(2, 1));
        start(DayTaskActivity.class, douyin(2, 0, "DYCODE1"));
        waitForText("授权成功");
        // The stored username is dy_ followed by the auth code, so DYCODE1 gives dy_DYCODE1.
        assertEquals("dy_DYCODE1", account(2, 1).optString("username"));
        click("确定");
        waitForText("去发布");
    }

    @Test
    public void f7_douyinAnswersRefusedAndShared() throws Exception {
        loginStaff("13900000002");
        // A failed type 2 answer shows the code and the SDK message together: -2 with 用户取消授权 gives
        // 授权失败：-2 用户取消授权.
        start(DayTaskActivity.class, douyin(2, -2, null).putExtra("_bytedance_params_error_msg", "用户取消授权"));
        waitForText("授权失败：-2 用户取消授权");
        // Type 4 answers report sharing: -2 shows a cancel message and 0 shows success. None of
        // these answers creates an account.
        start(DayTaskActivity.class, douyin(4, -2, null));
        waitForText("用户手动取消");
        start(DayTaskActivity.class, douyin(4, 0, null));
        waitForText("发布成功");
        assertEquals(null, account(2, 1));
    }

    // ---------------------------------------------------------------- F8–F10 Xiaohongshu and the video library

    @Test
    public void f8_bindXiaohongshuAccount() throws Exception {
        DayTaskActivity tasks = openDayTasks("13900000001");
        // On the personal tab, 绑定账号 belongs to the Xiaohongshu task and opens XhsAccountActivity.
        XhsAccountActivity bind = (XhsAccountActivity) tap(tasks, "绑定账号");
        // With the field empty, 绑定 only prompts and keeps the screen open. With a number typed, it
        // saves and finishes the screen.
        click("绑定");
        waitForText("请输入小红书号");
        type(R.id.et_account, "xhs_zhangli");
        click("绑定");
        waitFor(bind::isFinishing);
        assertEquals("xhs_zhangli", account(1, 3).optString("username"));
        back(bind, tasks);
        waitFor(() -> !shows("绑定账号"));
        assertTrue(shows("去发布"));
    }

    @Test
    public void f9_xiaohongshuNoteTasks() throws Exception {
        DayTaskActivity tasks = openDayTasks("13900000002");
        click("门店任务");
        waitForText("门店小红书笔记");
        XhsTaskActivity notes = (XhsTaskActivity) tap(tasks, "去发布");
        // Note rows show a header per staff member, then the title, the tags and the shop.
        waitForText("【王芳】笔记任务-1");
        assertTrue(shows("标题：秋冬显白美甲合集"));
        assertTrue(shows("美甲 显白"));
        assertTrue(shows("静安寺探店"));
        // clickIn limits the tap to the row holding this title, so another note's 同步状态 is not hit.
        clickIn(row("秋冬显白美甲合集"), "同步状态");
        // Syncing must set note 1 to status 1 and add the staff member to daily task 5's done list
        // before the test goes back.
        waitFor(() -> Backend.store().byId("xhs_notes", 1).optInt("status") == 1
                && Backend.store().byId("daily_tasks", 5).optJSONArray("done_staff_ids").length() > 0);
        back(notes, tasks);
        // With the task done the shop tab shows 暂无任务, and tapping it must start nothing.
        waitForText("暂无任务");
        click("暂无任务");
        assertEquals(null, shadowOf(tasks).peekNextStartedActivity());
    }

    @Test
    public void f10_douyinVideoLibrary() throws Exception {
        // The library here has three videos: 上一条 on the first and 下一条 on the third only give a
        // toast.
        assertTrue(tap(openWorkbench("13900000001"), "抖音视频库") instanceof VideoDyActivity);
        waitForText("带你看看静安寺店的环境");
        click("上一条");
        waitForText("已经是第一条了");
        click("下一条");
        waitForText("猫眼美甲全过程");
        click("下一条");
        waitForText("指尖姐姐品牌宣传");
        click("下一条");
        waitForText("已经是最后一条了");
        click("保存视频");
        waitForText("保存成功");
        // Saving the third video records staff id 1 as the first entry of that video's
        // saved_staff_ids.
        assertEquals(1, Backend.store().byId("dy_videos", 3).optJSONArray("saved_staff_ids").getInt(0));
    }
}
