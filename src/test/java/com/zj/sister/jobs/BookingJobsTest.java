/*
 * Drives the customer booking flow end to end under Robolectric on a tall 360dp-wide screen,
 * through the app's own screens and the Backend store. Each test logs in through launchAs or
 * bookingFromHome, which keep the launched MainActivity in main, then clicks labels and reads
 * texts; some tests edit Backend.store() rows mid-test to force a branch. Results are checked on
 * screen through assertShows, and in the store through newOrder and assertBooked, which read the
 * last order of user 1001. The booking sheet is the fragment tagged MakeCreateFragment, and
 * sheetTexts reads it only while its action button is on top.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.AddressActivity;
import com.zj.sister.activity.CouponListActivity;
import com.zj.sister.activity.GroupMakeActivity;
import com.zj.sister.activity.JoinActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.MakeValidateActivity;
import com.zj.sister.activity.ShopDetailActivity;
import com.zj.sister.activity.StaffDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Backend;

/** Jobs C1–C8: booking an appointment, from Home, a voucher code, a shop, an artist or a coupon. */
@Config(qualifiers = "w360dp-h1600dp")
public class BookingJobsTest extends AppTest {

    /**
     * Fixed once when the class loads. Screens show it in ISO form with dashes, as in TOMORROW + "
     * 11:30", while orders store it through ymd as eight plain digits.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    /**
     * Set by launchAs and by c1_bookingWaitsForTheCity. assertBooked reads the Order tab texts
     * from it, and c1_lowCreditStopsTheBooking checks that it started nothing.
     */
    private MainActivity main;

    /**
     * The intent carries the service picked on Home: 美甲 arrives as sku type 1 and make type 1,
     * with its name.
     */
    @Test
    public void c1_startBookingFromHome() throws Exception {
        Activity make = bookingFromHome();
        assertEquals(1, make.getIntent().getIntExtra("sku_type_id", 0));
        assertEquals(1, make.getIntent().getIntExtra("make_type", 0));
        assertEquals("美甲", make.getIntent().getStringExtra("sku_type_name"));
        assertShows(textsOf(make), "服务预约", "当前城市：上海市", "指尖姐姐·静安寺店");
    }

    /**
     * No user is logged in, so tapping 美甲预约 first asks for location. The booking screen opens only
     * after the fix is reported and settled, and it lists the Hangzhou shop instead of a Shanghai
     * one.
     */
    @Test
    public void c1_bookingWaitsForTheCity() throws Exception {
        main = launchAgreed();
        waitForText("美甲预约");
        click("美甲预约");
        waitForText("预约相关服务需要获取您的位置");
        click("确定");
        allowLocation(main);
        locate(30.26, 120.16);
        settle();
        Activity make = open(main);
        assertTrue(make instanceof MakeValidateActivity);
        assertShows(textsOf(make), "当前城市：杭州市", "指尖姐姐·西湖店");
    }

    @Test
    public void c1_lowCreditStopsTheBooking() throws Exception {
        launchAs("13800138001");
        click("美甲预约");
        waitForText("您的信誉分为55分，低于60分暂不可预约");
        settle();
        // A null next activity proves that the credit message replaced the navigation rather than
        // just coming before it.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void c1_cityWithoutTheServiceSaysSo() throws Exception {
        launchAs("13800138002");
        click("美足预约");
        waitForText("很遗憾，当前城市暂未开放此服务项目");
        click("切换城市");
        // 切换城市 on the refusal dialog must lead to the city picker, checked through the class name
        // of the next started intent.
        assertEquals(AddressActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void c2_pickShopArtistDateAndSlot() throws Exception {
        Activity make = bookingFromHome();
        assertShows(textsOf(make), "新用户首单立减20元，下单即可使用", " 美甲 ", " 日式美甲 ", "全部门店", "可用券门店",
                "指尖姐姐·徐家汇店", "门店公告：本店提供美甲、美足、美睫服务，评分越高服务质量越好！");

        // The carousel's first child is its ViewPager, here with two pages; tapping the first page
        // starts JoinActivity.
        ViewPager banner = (ViewPager) ((ViewGroup) make.findViewById(R.id.cb_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals(JoinActivity.class.getName(), started().getComponent().getClassName());

        // Picking tomorrow and the artist narrows the slots: of the three times checked, only
        // 11:30 remains.
        click("明天", "张丽");
        assertShows(textsOf(make), "从业8年·日式美甲 -> 主页");
        List<String> shown = textsOf(make);
        assertTrue(shown.contains("11:30"));
        assertFalse(shown.contains("10:00"));
        assertFalse(shown.contains("14:30"));

        // Changing shop first shows that shop's notice dialog, which must be confirmed before its
        // artists and announcement appear.
        click("指尖姐姐·徐家汇店");
        waitForText("本店位于商场4楼，请从北门电梯上楼");
        click("确定");
        assertShows(textsOf(make), "周婷", "停约", "孙悦", "门店公告：徐家汇商圈旗舰店，评分越高服务质量越好！");
        // An artist marked 停约 can be tapped but exposes no 主页 link, unlike 孙悦 right after.
        click("周婷");
        assertFalse(shows("暂停接单 -> 主页"));
        click("孙悦");
        assertShows(textsOf(make), "从业3年·猫眼 -> 主页");
    }

    @Test
    public void c3_submitAndChooseServiceItem() throws Exception {
        bookingFromHome();
        // 提交预约 first shows a dialog with a default item and its price. Confirming leads to the
        // item chooser, and the sheet then lists city, shop, type, artist, date and slot.
        click("张丽", "明天", "11:30", "提交预约");
        assertTrue(shows("纯色美甲 99.00元"));
        click("确定");
        waitForText("请选择服务项目");
        click("猫眼美甲");
        click("确定");
        List<String> sheet = sheetTexts();
        assertShows(sheet, "【上海市】指尖姐姐·静安寺店", "美甲", "张丽", TOMORROW + " 11:30", "微信支付");
    }

    @Test
    public void c3_submitChecks() throws Exception {
        Activity make = bookingFromHome();
        // Walks the submit checks in order: no artist, a chosen sub-type carried into the sheet,
        // no matching service, then a taken slot. Each 1500 ms idle separates one submission from
        // the next.
        click("提交预约");
        waitForText("请选择美甲/美睫师");
        idleFor(1500);

        click(" 日式美甲 ", "张丽", "明天", "11:30", "提交预约");
        assertShows(sheetTexts(), "日式美甲");
        click("关闭");
        idleFor(1500);

        // Moving sku 4 to shop 2 leaves the current shop with no matching service, which gives the
        // 未找到 message.
        Backend.store().byId("skus", 4).put("shop_ids", new JSONArray().put(2));
        click("提交预约");
        waitForText("未找到匹配的服务项目，请重试~");
        idleFor(1500);

        // Putting order 104 on the chosen date and slot, in the stored yyyyMMdd and HHmm forms,
        // makes the slot taken, and no sheet may open.
        Backend.store().byId("orders", 104).put("make_date", ymd(TOMORROW)).put("make_start_point", "1130");
        click("提交预约");
        waitForText("该时段已被预约，请重新选择时间");
        assertNull(sheet(make));
    }

    @Test
    public void c4_bookWithVoucherCode() throws Exception {
        launchAs("13800138000");
        // A valid code opens booking with code_num set and no type row. The sheet hides its own
        // code switch, and booking writes the code onto the order and marks the voucher used.
        Activity group = tap(main, "券码预约");
        assertTrue(group instanceof GroupMakeActivity);
        click("立即预约");
        waitForText("请输入券码");
        type(R.id.et_input, "DY99999");
        click("立即预约");
        waitForText("券码无效或已被使用");
        type(R.id.et_input, "DY10001");
        Activity make = tap(group, "立即预约");
        assertEquals("DY10001", make.getIntent().getStringExtra("code_num"));
        List<String> shown = textsOf(make);
        assertShows(shown, "团购券码预约");
        assertFalse(shown.contains(" 美甲 "));
        click("张丽", "明天", "11:30", "提交预约", "纯色美甲", "确定");
        assertFalse(sheetTexts().contains("我是团购订单？使用券码预约"));
        click("我已阅读并同意");
        click("确认预约");
        JSONObject order = assertBooked("张丽");
        assertEquals("DY10001", order.getString("other_code_num"));
        assertEquals(1, Backend.store().find("vouchers", "code", "DY10001").getInt("used"));
    }

    @Test
    public void c5_payByWeChatStaysUnpaid() throws Exception {
        Activity make = bookingFromHome();
        // Paying with the coupon reaches the install prompt, but the order is already written with
        // status 0, no artist and pay_money 139.00, and user coupon 1 moves to status 1.
        click("张丽", "明天", "11:30", "提交预约", "猫眼美甲", "确定", "去选择");
        click("新人立减券（无门槛减20）");
        click("确定");
        assertShows(sheetTexts(), "新人立减券（无门槛减20）");
        click("微信支付");
        waitForText("需先阅读并同意《云朵预约规则》");
        click("我已阅读并同意");
        click("微信支付");
        waitForText("请先安装微信");
        JSONObject order = newOrder();
        assertEquals(0, order.getInt("status"));
        assertEquals(0, order.getInt("make_staff_id"));
        assertEquals("139.00", order.getString("pay_money"));
        assertEquals(1, Backend.store().byId("user_coupons", 1).getInt("status"));

        click("关闭");
        idleFor(1500);
        click("提交预约", "猫眼美甲", "确定");
        // A code that needs extra payment, once cancelled, leaves the voucher unused and the order
        // still without an artist.
        bookWithCode("DY10003");
        waitForText("该券码需补差价40.00元，是否去支付？");
        click("取消");
        waitForText("未支付");
        assertEquals(0, Backend.store().find("vouchers", "code", "DY10003").getInt("used"));
        assertEquals(0, newOrder().getInt("make_staff_id"));
    }

    @Test
    public void c5_bookByCodeInTheSheet() throws Exception {
        Activity make = bookingFromHome();
        // Covers the in-sheet code path: copying the share text, the agreement check, an invalid
        // code with retry and fallback, and a code that closes the sheet with 专享提示.
        click("张丽", "明天", "11:30", "提交预约", "纯色美甲", "确定", "我是团购订单？使用券码预约");
        click("复制口令");
        assertTrue(clipboard().contains("#指尖姐姐·静安寺店美甲#"));
        click("我已阅读并同意");
        click("确认使用券码预约");
        waitForText("请粘贴或输入券码");

        type(R.id.et_coupon, "DY99999");
        click("确认使用券码预约");
        assertTrue(shows("券码无效或已被使用，请更换券码或使用微信支付"));
        click("更换券码");
        click("确认使用券码预约");
        waitForText("券码无效或已被使用，请更换券码或使用微信支付");
        click("微信支付");
        assertShows(sheetTexts(), "我是团购订单？使用券码预约");

        click("我是团购订单？使用券码预约");
        type(R.id.et_coupon, "DY10002");
        click("确认使用券码预约");
        waitForText("专享提示");
        click("确定");
        assertNull(sheet(make));

        idleFor(1500);
        // Rebooking without choosing an item stores sku 3, the item that code DY10002 brings.
        click("张丽", "明天", "11:30", "提交预约");
        bookWithCode("DY10002");
        assertEquals(3, assertBooked("张丽").getInt("sku_id"));
    }

    @Test
    public void c6_bookFromShopPage() throws Exception {
        Activity make = bookingFromHome();
        // Opens the shop page from booking, checks its counts and reviews, and books again from
        // its 预约 entry.
        Activity shop = tap(make, "门店主页");
        assertTrue(shop instanceof ShopDetailActivity);
        List<String> shown = textsOf(shop);
        assertShows(shown, "门店主页", "门店地址：上海市静安区南京西路1601号3楼",
                "企微24小时内综合回复率：98%", "2\n员工", "9\n单量", "1\n好评", "2\n中差评", " 美足 ", " 美睫 ", "张丽", "王芳");

        click("作品");
        shown = textsOf(shop);
        assertShows(shown, "顾客评价：[好评] 丽丽手艺超好，猫眼特别闪！",
                "顾客评价：[中评] 款式还行，等待时间有点长", "顾客评价：该用户暂未评价");
        click("预约");

        click("张丽", "明天", "11:30", "提交预约", "纯色美甲", "确定");
        assertShows(sheetTexts(), "【上海市】指尖姐姐·静安寺店");
        bookWithCode("DY10001");
        assertBooked("张丽");
    }

    @Test
    public void c7_bookFromArtistPage() throws Exception {
        Activity make = bookingFromHome();
        click("张丽");
        // Like the shop case, but from the artist page. The artist is already chosen there, so
        // only date, slot and item are clicked.
        Activity staff = tap(make, "从业8年·日式美甲 -> 主页");
        assertTrue(staff instanceof StaffDetailActivity);
        List<String> shown = textsOf(staff);
        assertShows(shown, "美业师主页", "擅长项目：日式美甲、法式美甲、手绘",
                "企微24小时内综合回复率：99%", "6\n单量", "1\n好评", "0\n中评", "1\n差评", " 美足 ", " 日式美甲 ");

        click("作品");
        shown = textsOf(staff);
        assertShows(shown, "丽丽作品集！", "顾客评价：[好评] 店里新款日式美甲");
        click("预约");

        click("明天", "11:30", "提交预约", "纯色美甲", "确定");
        assertShows(sheetTexts(), "【上海市】指尖姐姐·静安寺店", "丽丽");
        bookWithCode("DY10001");
        assertBooked("张丽");
    }

    @Test
    public void c8_couponBookingShortcut() throws Exception {
        launchAs("13800138000");
        click("我的");
        // A coupon's 使用 opens booking with filter_shop true; idleFor gives the coupon popup time
        // to show before the image search.
        main.findViewById(R.id.rl_coupon).performClick();
        Activity coupons = open(main);
        assertTrue(coupons instanceof CouponListActivity);
        Activity make = tap(coupons, "使用");
        assertTrue(make instanceof MakeValidateActivity);
        assertTrue(make.getIntent().getBooleanExtra("filter_shop", false));
        idleFor(1000);
        assertTrue(showsImage(R.mipmap.pop_coupon));
        assertShows(textsOf(make), "服务预约", "指尖姐姐·静安寺店", "可用券");
    }

    // ---------------------------------------------------------------- steps

    /** Logs the user in and starts the app at Home. */
    private void launchAs(String mobile) throws Exception {
        // Login comes before launch so Home loads as that user; waiting for 美甲预约 keeps clicks from
        // landing before Home has loaded.
        loginUser(mobile);
        main = launchAgreed();
        waitForText("美甲预约");
    }

    /** Logs 小雅 in, starts the app and taps 美甲预约 on Home; answers the booking screen. */
    private Activity bookingFromHome() throws Exception {
        launchAs("13800138000");
        Activity make = tap(main, "美甲预约");
        assertTrue(make instanceof MakeValidateActivity);
        return make;
    }

    /** Switches the open sheet to a voucher code and confirms. */
    private static void bookWithCode(String code) {
        // The switch link is clicked before typing into et_coupon, and the agreement is ticked
        // just before confirming.
        click("我是团购订单？使用券码预约");
        type(R.id.et_coupon, code);
        click("我已阅读并同意");
        click("确认使用券码预约");
    }

    /** Waits for "预约成功" and the Order tab, and answers the new booking the stand-in holds. */
    private JSONObject assertBooked(String artist) throws Exception {
        // The 1500 ms idle and settle let the app reach the Order tab, whose row joins shop,
        // artist, ISO date and slot.
        waitForText("预约成功");
        idleFor(1500);
        settle();
        String line = "[指尖姐姐·静安寺店] " + artist + " " + TOMORROW + " 11:30";
        assertShows(textsOf(main), line);
        JSONObject order = newOrder();
        // A booked order has status 2, tomorrow's date in yyyyMMdd, slot "1130" and staff id 1, so
        // a test booking another artist would fail here.
        assertEquals(2, order.getInt("status"));
        assertEquals(ymd(TOMORROW), order.getString("make_date"));
        assertEquals("1130", order.getString("make_start_point"));
        assertEquals(1, order.getInt("make_staff_id"));
        return order;
    }

    /**
     * Treats the last order of user 1001 as the newest. An empty list throws
     * IndexOutOfBoundsException, and an id of 123 or below fails the test.
     */
    private static JSONObject newOrder() throws Exception {
        List<JSONObject> orders = Backend.store().where("orders", "user_id", 1001);
        JSONObject last = orders.get(orders.size() - 1);
        assertTrue(last.getInt("id") > 123);
        return last;
    }

    /**
     * Null once the sheet is dismissed. The cast throws ClassCastException if the host is not a
     * FragmentActivity.
     */
    private static DialogFragment sheet(Activity host) {
        return (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("MakeCreateFragment");
    }

    private static List<String> sheetTexts() {
        // Fails when the top window lacks bt_action, so texts from another screen are never taken
        // for the sheet.
        assertNotNull(top().findViewById(R.id.bt_action));
        return textsOf(top());
    }

    private static String ymd(LocalDate d) {
        // BASIC_ISO_DATE gives eight digits, year then month then day, with no dashes; this is the
        // form stored in make_date.
        return d.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Each part shows in one of the texts. */
    private static void assertShows(List<String> shown, String... parts) {
        // Joining with "|" lets a part match inside one text but not across two. Texts "美甲" and
        // "师" give "美甲|师", so the part "美甲师" fails.
        String all = String.join("|", shown);
        for (String p : parts) {
            assertTrue("\"" + p + "\" not in " + shown, all.contains(p));
        }
    }

    private static boolean showsImage(int resId) {
        // Scans every attached root window, so dialogs and popups count; roots that are not shown
        // are skipped.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && hasImage(root, resId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasImage(View v, int resId) {
        // Matches by the resource id Robolectric records for the drawable, so a drawable not
        // created from a resource never matches.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == resId) {
            return true;
        }
        // Searches depth first and stops at the first match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasImage(((ViewGroup) v).getChildAt(i), resId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
