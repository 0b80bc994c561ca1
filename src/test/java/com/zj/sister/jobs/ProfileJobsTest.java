/*
 * Exercises the profile tab and the screens it leads to under Robolectric, checking rendered texts
 * and, where a step writes data, the records in the Backend store. Most tests start from
 * userTab(), which logs the same user in, clears the launch popups and opens 我的; the activity
 * tests reach a detail screen through detail(). WebView content is checked through Robolectric's
 * WebView shadow: the HTML last loaded and the JavaScript last evaluated.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.ActivityActivity;
import com.zj.sister.activity.ActivityDetailActivity;
import com.zj.sister.activity.CouponListActivity;
import com.zj.sister.activity.CreditActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.WechatActivity;
import com.zj.sister.fragment.HomeFragment;
import com.zj.sister.fragment.UserFragment;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.Arrays;

import backend.Backend;

/** Jobs E1–E7: profile page, coupons, credit history, activities, invite help and poster. */
public class ProfileJobsTest extends AppTest {

    /** 小雅 logged in, the app launched, the home popups closed and the 我的 tab shown. */
    private static MainActivity userTab() throws Exception {
        loginUser("13800138000");
        MainActivity main = launchAgreed();
        // Waits until both launch popups are present, then closes the notice.
        waitFor(() -> shows("我知道了") && shows("领取优惠券"));
        click("我知道了");
        // The CouponFragment tag is looked up again after every close, so any number of stacked
        // coupon dialogs are closed one by one; idleFor lets each removal take effect before the
        // next lookup.
        for (Fragment f; (f = main.getSupportFragmentManager().findFragmentByTag("CouponFragment")) != null; ) {
            ((DialogFragment) f).requireDialog().findViewById(R.id.iv_close).performClick();
            idleFor(100);
        }
        click("我的");
        // The member number 1001 confirms the user page has loaded.
        waitForText("会员编号：1001");
        return main;
    }

    /** Scrolls the screen's list to its last row, as a finger would. */
    private static void scrollToEnd(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // The list must be non-empty; with zero rows the position would be -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
    }

    /** The detail screen of a channel-1 activity, opened from its card in 更多活动. */
    private static ActivityDetailActivity detail(String title) throws Exception {
        MainActivity main = userTab();
        Activity list = tap(main, "更多活动");
        waitForText(title);
        ActivityDetailActivity detail = (ActivityDetailActivity) tap(list, title);
        // The header matching the title shows the detail page has loaded its data.
        waitFor(() -> title.equals(text(R.id.tv_head)));
        return detail;
    }

    // ---------------------------------------------------------------- E1

    @Test
    public void e1_viewMyProfile() throws Exception {
        MainActivity main = userTab();
        // Waits for the activity progress line before reading the other fields.
        waitForText("推进 进度50%");
        View page = fragment(main, UserFragment.class).requireView();
        assertEquals("小雅", text(R.id.tv_nick));
        assertEquals("120", text(R.id.tv_score));
        waitFor(() -> "3".equals(text(R.id.tv_coupon)));
        // The five order counters are joined with spaces, so one string compare checks all of
        // them: 2, 4, 1, 1 and 1.
        assertEquals("2 4 1 1 1", text(R.id.tv_order1) + " " + text(R.id.tv_order2) + " "
                + text(R.id.tv_order3) + " " + text(R.id.tv_order4) + " " + text(R.id.tv_order5));
        assertTrue(page.findViewById(R.id.rl_part).isShown());
        assertTrue(texts().containsAll(Arrays.asList("工作台", "帮助中心", "联系客服", "设置")));

        click("复制");
        waitForText("复制成功");
        assertEquals("1001", clipboard());

        // The third counter opens the order list on a tab that contains order 0008.
        page.findViewById(R.id.ll_order3).performClick();
        waitForText("ZJ202401010008");
    }

    @Test
    public void e1_loggedOutProfileSwitchesToHome() throws Exception {
        MainActivity main = userTab();
        Activity settings = tap(main, "设置");
        click("退出登录");
        click("确定");
        // Logging out closes the settings screen; back on main, the home tab is shown and the user
        // tab is hidden.
        waitFor(settings::isFinishing);
        backTo(main);
        waitFor(() -> fragment(main, HomeFragment.class).isVisible());
        assertTrue(fragment(main, UserFragment.class).isHidden());
    }

    // ---------------------------------------------------------------- E2

    @Test
    public void e2_seeMyCoupons() throws Exception {
        MainActivity main = userTab();
        Activity list = tap(main, "优惠券");
        assertTrue(list instanceof CouponListActivity);
        waitForText("新人立减券");
        assertTrue(shows("静安寺店专享券"));
        assertTrue(shows("无门槛\n60元封顶"));
        // The not-started coupon sits near the end of the list, so the list is scrolled before it
        // is checked; 国庆满50减10 is absent here and appears only under 已过期.
        scrollToEnd(list);
        assertTrue(shows("未开始"));
        assertFalse(shows("国庆满50减10"));
        click("限制：仅限静安寺店");
        // Tapping the restriction line expands it to the full usage rule.
        waitForText("仅限静安寺店使用\n60元封顶");

        click("已使用");
        waitForText("满100减30");
        assertFalse(shows("新人立减券"));
        click("已过期");
        waitForText("国庆满50减10");
    }

    // ---------------------------------------------------------------- E3

    @Test
    public void e3_seeMyCreditHistory() throws Exception {
        MainActivity main = userTab();
        Activity credit = tap(main, "信誉分");
        assertTrue(credit instanceof CreditActivity);
        waitForText("信誉分变动记录");
        assertTrue(shows("我的信誉分：120"));
        click("答题加分");
        // Answering questions for points is refused because the score is above the 60-point limit
        // named in the message.
        waitForText("信誉分已达60分，不可通过答题增加信誉分");
        click("确定");
        // More than five records must have loaded before scrolling, so the last rows, including
        // one dated 30 days ago, can be reached.
        waitFor(() -> ((RecyclerView) credit.findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 5);
        scrollToEnd(credit);
        assertTrue(shows("-20分"));
        assertTrue(shows("签到"));
        assertTrue(shows("爽约"));
        assertTrue(shows("日期：" + LocalDate.now().minusDays(30)));
    }

    // ---------------------------------------------------------------- E4

    @Test
    public void e4_browseActivities() throws Exception {
        MainActivity main = userTab();
        Activity list = tap(main, "更多活动");
        assertTrue(list instanceof ActivityActivity);
        waitForText("邀请好友助力，免费做美甲");
        // The list opened from the profile shows running and joined activities with progress 33%
        // and 100%.
        assertTrue(shows("活动状态：进行中"));
        assertTrue(shows("活动状态：已参与"));
        assertTrue(shows("活动：猫眼美甲一次"));
        assertTrue(shows("33%"));
        assertTrue(shows("100%"));

        start(ActivityActivity.class, new Intent()); // as the home banner opens it: channel 0
        waitForText("夏日美睫季");
        // This list also holds not-started and ended entries.
        assertTrue(shows("活动状态：未开始"));
        assertTrue(shows("活动状态：已结束"));
    }

    // ---------------------------------------------------------------- E5

    @Test
    public void e5_joinAnActivity() throws Exception {
        ActivityDetailActivity detail = detail("邀请好友助力，免费做美甲");
        // Before joining, the banner is hidden; after 我要参与 the page switches to the poster button
        // with 0% progress.
        assertFalse(detail.findViewById(R.id.banner).isShown());
        click("我要参与");
        waitForText("生成邀请海报");
        assertTrue(shows("纯色美甲一次"));
        assertTrue(shows("进度 0%"));
        assertFalse(shows("我要参与"));
        // The new join is the second entry of activity 1, after the existing one that e6 helps;
        // its generated round_str is the invite code printed on the poster.
        JSONObject join = Backend.store().byId("activities", 1).getJSONArray("joins").getJSONObject(1);
        assertEquals(1001, join.getInt("user_id"));
        assertTrue(poster(detail).contains("邀请码：" + join.getString("round_str")));
    }

    @Test
    public void e5_joinAsksLoginAndRefusesNotStarted() throws Exception {
        Activity list = start(ActivityActivity.class, new Intent());
        waitForText("夏日美睫季");
        Activity detail = tap(list, "夏日美睫季");
        waitForText("我要参与");
        click("我要参与");
        // Without a login, both 我要参与 and 我要助力 start WechatActivity instead of acting.
        assertEquals(WechatActivity.class.getName(), started().getComponent().getClassName());
        click("我要助力");
        assertEquals(WechatActivity.class.getName(), started().getComponent().getClassName());

        loginUser("13800138000");
        click("我要参与");
        // Once logged in, activity 3 refuses the join as not started, and its joins array stays
        // empty.
        waitForText("活动未开始");
        assertEquals(0, Backend.store().byId("activities", 3).getJSONArray("joins").length());
    }

    // ---------------------------------------------------------------- E6

    @Test
    public void e6_helpAFriendWithInviteCode() throws Exception {
        ActivityDetailActivity detail = detail("邀请好友助力，免费做美甲");
        click("我要助力");
        click("确认");
        // The invite code is checked first for being empty, then for existing; MAY123 is accepted.
        waitForText("请填写邀请码！");
        EditText code = view(R.id.et_input);
        code.setText("ABCDEF");
        click("确认");
        waitForText("邀请码不存在");
        code.setText("MAY123");
        click("确认");
        WebView overlay = detail.findViewById(R.id.success_view);
        // A successful help hides the input and shows the success WebView, whose loaded HTML
        // contains the 我也要参与 button.
        waitFor(overlay::isShown);
        assertFalse(code.isShown());
        assertTrue(shadowOf(overlay).getLastLoadDataWithBaseURL().data.contains("我也要参与"));
        JSONObject may = Backend.store().byId("activities", 1).getJSONArray("joins").getJSONObject(0);
        // The helper id 1001 is appended after the existing helper 1003.
        assertEquals("[1003,1001]", may.getJSONArray("helpers").toString());

        click("我要助力");
        code.setText("MAY123");
        click("确认");
        // A user may help only once, so a second attempt is refused and helpers keeps two entries.
        waitForText("你已经助力过别人了!");
        assertEquals(2, may.getJSONArray("helpers").length());

        // the overlay's 我也要参与 button calls the page's bridge (no JavaScript runs here)
        detail.postMessage("join");
        // postMessage("join") joins the activity as the overlay button would, hiding the overlay
        // and adding a second join.
        waitForText("生成邀请海报");
        assertFalse(overlay.isShown());
        assertEquals(2, Backend.store().byId("activities", 1).getJSONArray("joins").length());
    }

    // ---------------------------------------------------------------- E7

    @Test
    public void e7_makeAndShareInvitePoster() throws Exception {
        ActivityDetailActivity detail = detail("周年庆助力领好礼");
        waitForText("生成邀请海报");
        assertTrue(shows("进度 100%"));
        // The poster HTML embeds the user's invite code and the QR image path built from it.
        assertTrue(poster(detail).contains("邀请码：XIAOYA"));
        assertTrue(poster(detail).contains("/res/img/qr/invite_XIAOYA.png"));
        click("生成邀请海报");
        WebView page = detail.findViewById(R.id.web_view);
        // Generating the poster first evaluates JavaScript that sets an element's display to
        // block; after 1.3 s the rendered poster is shown as a bitmap in iv_pic.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("display='block'"));
        idleFor(1300);
        ImageView pic = detail.findViewById(R.id.iv_pic);
        assertTrue(pic.isShown());
        assertNotNull(((BitmapDrawable) pic.getDrawable()).getBitmap());

        pic.performLongClick();
        // A long press offers share and save; sharing stops at the missing-app message.
        click("发送给朋友");
        waitForText("请先安装微信！");
        click("确定");
        pic.performLongClick();
        click("保存到手机");
        waitForText("保存成功");
        try (Cursor saved = detail.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Saving inserts exactly one image into MediaStore; its first two bytes, read
            // big-endian, are the JPEG start-of-image marker 0xFFD8.
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            Uri jpeg = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getLong(saved.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
            InputStream in = detail.getContentResolver().openInputStream(jpeg); // closing it needs java.io opened
            assertEquals(0xFFD8, in.read() << 8 | in.read());
        }

        // Closing the poster hides the image and shows the banner again.
        detail.findViewById(R.id.image_close).performClick();
        assertFalse(pic.isShown());
        assertTrue(detail.findViewById(R.id.banner).isShown());
    }

    /** The poster page the detail screen loaded into its WebView. */
    private static String poster(Activity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }
}
