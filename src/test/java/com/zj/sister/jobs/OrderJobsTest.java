/*
 * Drives the order screens end to end under Robolectric: each test logs the same phone number in
 * through orders(), taps through the Order tab, and checks both what the cards and dialogs show
 * and what the Backend store holds afterwards. Cards are addressed by the last four digits of
 * their order number, and card, buttons, status and clickOrder turn those digits into the row view
 * and its children. Store records are read with byId or find, and some are edited before a step to
 * put an order into the needed state. After such an edit, d3 and d9 switch tabs away and back so
 * the list is read again.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.AddressActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.MakeValidateActivity;
import com.zj.sister.activity.OrderCommentActivity;
import com.zj.sister.activity.OrderCommentAddActivity;
import com.zj.sister.activity.OrderComplaintActivity;
import com.zj.sister.activity.OrderComplaintAddActivity;
import com.zj.sister.activity.OrderDetailActivity;
import com.zj.sister.activity.RefundDetailActivity;
import com.zj.sister.activity.ShopDetailActivity;
import com.zj.sister.activity.StaffDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * D1–D14: the user's orders on the Order tab and the screens it opens (detail, booking, start,
 * cancel, refund, WeChat QR, design change, review, complaint).
 */
@Config(qualifiers = "w360dp-h2400dp")
public class OrderJobsTest extends AppTest {

    @Test
    public void d1_browseOrdersByStatus() throws Exception {
        // On the tab orders() lands on, each card's buttons are compared as an ordered list, so a
        // reordered button fails these checks; 0002 is checked only with containsAll.
        MainActivity main = orders();
        assertTrue(buttons("0002").containsAll(List.of("立即预约", "申请退款")));
        assertEquals(List.of("换款", "加微信", "取消预约"), buttons("0004"));
        assertEquals(List.of("确认开始", "换款", "加微信", "取消预约"), buttons("0005"));
        assertEquals(List.of("查看款式"), buttons("0008"));
        assertEquals("进行中", status("0008"));
        // Order 0009 belongs to 待评价, so it must be absent until that tab is chosen.
        assertFalse(shows("ZJ202401010009"));

        click("待评价");
        waitForText("ZJ202401010009");
        assertEquals(List.of("评价", "投诉", "再次约Ta"), buttons("0009"));
        assertFalse(shows("ZJ202401010004"));
        click("已完成");
        waitForText("ZJ202401010010");
        assertEquals(List.of("查看评价", "投诉", "再次约Ta"), buttons("0010"));
        click("其他");
        waitForText("ZJ202401010012");
        // Order 0001 offers only 重新下单, and its card shows the amount still due, ￥139.00.
        assertEquals(List.of("重新下单"), buttons("0001"));
        assertTrue(shows("需支付：￥139.00"));
        assertEquals(List.of("退款详情"), buttons("0011"));
        assertEquals("退款中", status("0011"));
        // Card 0012 hides its tv_detail view, while 0011 in the same tab shows a 退款详情 button.
        assertFalse(card("0012").findViewById(R.id.tv_detail).isShown());

        click("全部");
        waitForText("ZJ202401010005");
        assertTrue(shows("ZJ202401010012"));
        click("待服务");
        waitForText("ZJ202401010004");
        // Switching city filters the list: after 杭州市 is chosen, 0004 drops out while 0002 stays,
        // and the header names the new city.
        Activity address = tap(main, "切换城市");
        assertTrue(address instanceof AddressActivity);
        waitForText("杭州市");
        click("杭州市");
        backTo(main);
        // The list is reloaded after returning to main, so the test polls for 0004 to vanish
        // instead of checking at once.
        waitFor(() -> !shows("ZJ202401010004"));
        assertTrue(shows("当前城市：杭州市"));
        assertTrue(shows("ZJ202401010002"));
    }

    @Test
    public void d2_orderDetailAndRebook() throws Exception {
        MainActivity main = orders();
        clickOrder("0004", "订单详情");
        Activity detail = open(main);
        assertTrue(detail instanceof OrderDetailActivity);
        // In assertShows, a "label|value" argument requires the two texts to be adjacent; the
        // appointment time is tomorrow's ISO date from day(1) plus 14:30, so the check holds on
        // any run day.
        assertShows(detail, "纯色美甲", "订单编号(点击复制)|ZJ202401010004", "支付方式|微信支付", "订单金额|￥99.00",
                "订单状态|已预约", "门店|指尖姐姐·静安寺店", "美甲师|张丽", "预约时间|" + day(1) + " 14:30", "再来一单");
        click("点击复制");
        waitForText("复制成功");
        // The clipboard holds the bare order number without its label.
        assertEquals("ZJ202401010004", clipboard());

        Activity make = tap(detail, "再来一单");
        assertTrue(make instanceof MakeValidateActivity);
        // Rebooking opens the booking screen with sku type 1 and make type 1 but order_id 0, which
        // getIntExtra also returns when the extra is missing, so the new booking is not tied to
        // order 104.
        assertEquals(1, make.getIntent().getIntExtra("sku_type_id", 0));
        assertEquals(1, make.getIntent().getIntExtra("make_type", 0));
        assertEquals(0, make.getIntent().getIntExtra("order_id", 0));
    }

    @Test
    public void d3_bookThePaidOrder() throws Exception {
        MainActivity main = orders();
        clickOrder("0003", "立即预约");
        Activity shop = open(main);
        assertTrue(shop instanceof ShopDetailActivity);
        // Card 0003 maps to store id 103; before the order has a make_staff_id, 立即预约 goes to the
        // shop screen with make_shop_id 1.
        assertEquals(103, shop.getIntent().getIntExtra("order_id", 0));
        assertEquals(1, shop.getIntent().getIntExtra("make_shop_id", 0));
        shop.finish();
        // Giving order 103 an artist id in the store makes the same button open the artist screen
        // instead; switching to 待评价 and back makes the list read the edited record.
        Backend.store().byId("orders", 103).put("make_staff_id", 2);
        click("待评价");
        click("待服务");
        clickOrder("0003", "立即预约");
        Activity staff = open(main);
        assertTrue(staff instanceof StaffDetailActivity);
        assertEquals(2, staff.getIntent().getIntExtra("make_staff_id", 0));
        staff.finish();

        // Order 0002 (id 102) goes straight to the booking screen, where choosing the artist, 明天,
        // 11:30 and 提交预约, then accepting the terms, books it.
        clickOrder("0002", "立即预约");
        Activity make = open(main);
        assertTrue(make instanceof MakeValidateActivity);
        assertEquals(102, make.getIntent().getIntExtra("order_id", 0));
        click("张丽", "明天", "11:30", "提交预约");
        click("我已阅读并同意");
        click("确认预约");
        waitForText("预约成功");
        // idleFor and settle let the delayed work after the success message run before the store
        // and card are checked.
        idleFor(1500);
        settle();
        JSONObject ord = Backend.store().byId("orders", 102);
        assertEquals(2, ord.getInt("status"));
        // The chosen 11:30 slot is stored as the four-digit string 1130; status 2 is what the card
        // renders as 已预约.
        assertEquals("1130", ord.getString("make_start_point"));
        assertEquals(1, ord.getInt("pay_type"));
        assertEquals("已预约", status("0002"));

        // A further booking is refused with the credit-score limit message, and the empty
        // next-started-activity queue shows nothing was opened.
        clickOrder("0003", "立即预约");
        waitForText("您当前信誉分120分，最多可同时预约5次");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void d4_reorderAndBookTheArtistAgain() throws Exception {
        MainActivity main = orders();
        click("其他");
        clickOrder("0001", "重新下单");
        Activity make = open(main);
        assertTrue(make instanceof MakeValidateActivity);
        // Reordering from 0001 carries the sku type name 美甲 and id 1 to the booking screen.
        assertEquals("美甲", make.getIntent().getStringExtra("sku_type_name"));
        assertEquals(1, make.getIntent().getIntExtra("sku_type_id", 0));
        make.finish();

        click("待评价");
        // 再次约Ta keeps the shop of order 0009 (make_shop_id 1) and shows the artist's header line
        // on the booking screen.
        clickOrder("0009", "再次约Ta");
        make = open(main);
        assertEquals(1, make.getIntent().getIntExtra("make_shop_id", 0));
        assertShows(make, "从业8年·日式美甲 -> 主页");
        click("明天", "11:30", "提交预约", "纯色美甲", "确定");
        // top() is the topmost window, here the confirmation sheet; its texts must include the
        // shop with its city prefix, the artist and tomorrow at 11:30, and the whole list is the
        // failure message.
        List<String> sheet = textsOf(top());
        assertTrue(sheet.toString(), sheet.containsAll(List.of("【上海市】指尖姐姐·静安寺店", "张丽", day(1) + " 11:30")));
    }

    @Test
    public void d5_confirmTheStartOfService() throws Exception {
        orders();
        // Order 0005 starts after one confirmation; afterwards its card shows only 查看款式, as order
        // 0008 does in 进行中, and the store status is 7.
        clickOrder("0005", "确认开始");
        waitForText("请先与美甲师确认好款式，一旦确认无法中途更换款式，确认开始服务吗？");
        assertTrue(shows("再想想"));
        click("开始服务");
        waitForText("开始成功！");
        idleFor(1500);
        settle();
        assertEquals(List.of("查看款式"), buttons("0005"));
        assertEquals(7, Backend.store().byId("orders", 105).getInt("status"));

        // Order 0006 needs a voucher code before it starts: an empty confirm and then the unknown
        // code DY99999 are rejected, and DY10004 is accepted and saved as other_code_id.
        clickOrder("0006", "确认开始");
        click("开始服务");
        assertTrue(shows("抖音券码"));
        click("确认");
        waitForText("请输入抖音券码");
        type(R.id.et_input, "DY99999");
        click("确认");
        waitForText("券码无效或已被使用");
        idleFor(2000);
        click("开始服务");
        type(R.id.et_input, "DY10004");
        click("确认");
        // After a valid code the start confirmation is shown again, so 开始服务 has to be pressed a
        // second time.
        click("开始服务");
        waitForText("开始成功！");
        JSONObject ord = Backend.store().byId("orders", 106);
        assertEquals("DY10004", ord.getString("other_code_id"));
        assertEquals(7, ord.getInt("status"));
    }

    @Test
    public void d5_unusableCodeIsReplacedOrRepaid() throws Exception {
        orders();
        // Order 0007's code is no longer valid, so starting it offers 更换券码 or 重新支付.
        clickOrder("0007", "确认开始");
        click("开始服务");
        waitForText("团购券码已失效，请更换券码或重新支付");
        assertTrue(shows("券码不可用"));
        click("重新支付");
        // 重新支付 ends at the missing-app message, yet the store already marks order 107 with status
        // 8 and code_invalid 1.
        waitForText("请先安装微信");
        JSONObject ord = Backend.store().byId("orders", 107);
        assertEquals(8, ord.getInt("status"));
        assertEquals(1, ord.getInt("code_invalid"));

        clickOrder("0007", "确认开始");
        click("开始服务");
        click("更换券码");
        // The replace-code dialog repeats the empty-input and invalid-code checks before accepting
        // MT20002.
        waitForText("* 请输入对应项目的团购券码，否则会因为无法核销导致无法开始");
        click("确认更换券码");
        waitForText("请输入团购券码");
        type(R.id.et_input, "DY99999");
        click("确认更换券码");
        waitForText("券码无效或已被使用");
        type(R.id.et_input, "MT20002");
        click("确认更换券码");
        waitForText("更换成功");
        // The replacement code lands in other_code_num, not the other_code_id field that d5
        // checks.
        assertEquals("MT20002", ord.getString("other_code_num"));
        clickOrder("0007", "确认开始");
        click("开始服务");
        waitForText("开始成功！");
        assertEquals(7, ord.getInt("status"));
    }

    @Test
    public void d6_cancelAnAppointment() throws Exception {
        // Moving order 106's appointment to today at 0000 makes cancelling it show the no-show
        // warning with 自己取消, instead of the plain confirmation that 0004 gets.
        Backend.store().byId("orders", 106).put("make_date", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE))
                .put("make_start_point", "0000");
        orders();
        clickOrder("0004", "取消预约");
        waitForText("确定取消预约吗？");
        click("确定");
        waitForText("取消成功");
        idleFor(1500);
        settle();
        // A cancelled booking returns to the paid state: status 1 and the 立即预约 and 申请退款 buttons.
        assertEquals(List.of("立即预约", "申请退款"), buttons("0004"));
        assertEquals(1, Backend.store().byId("orders", 104).getInt("status"));

        clickOrder("0006", "取消预约");
        waitForText("订单未履约会扣除信誉分，如已到店请让美甲师联系后台取消预约，后台取消不扣分。");
        click("自己取消");
        waitForText("取消成功");
        assertEquals(1, Backend.store().byId("orders", 106).getInt("status"));
        // Cancelling yourself costs credit: the score goes from the 120 quoted in d3's limit
        // message to 100.
        assertEquals(100, Backend.store().byId("users", 1001).getInt("credit_score"));
    }

    @Test
    public void d7_requestARefund() throws Exception {
        orders();
        // The refund form checks the account first, then the real name; order 0003 is then told to
        // request its refund in the mini program, and its status stays 1.
        clickOrder("0003", "申请退款");
        waitForText("团购订单退款10个工作日内审核,小程序订单退款直接到账,确认申请退款吗？");
        click("退款");
        click("提交审核");
        waitForText("请填写退款支付宝账号");
        type(R.id.et_account, "xiaoya@example.com");
        click("提交审核");
        waitForText("请填写退款支付宝账号真实姓名");
        type(R.id.et_name, "王小雅");
        click("提交审核");
        waitForText("请到抖音小程序申请退款");
        click("确定");
        assertEquals(1, Backend.store().byId("orders", 103).getInt("status"));

        // Nothing is typed for order 0002, yet its refund record carries the account and name
        // entered for 0003, so the values from the first form are reused.
        clickOrder("0002", "申请退款");
        click("退款");
        click("提交审核");
        waitForText("退款申请已提交，预计1-3个工作日到账");
        idleFor(1200);
        settle();
        // Once submitted, the form closes and the order leaves this tab; it reappears under 其他
        // with status 5 and only 退款详情.
        assertFalse(shows("提交审核"));
        assertFalse(shows("ZJ202401010002"));
        click("其他");
        assertEquals(List.of("退款详情"), buttons("0002"));
        JSONObject refund = Backend.store().find("refunds", "order_id", 102);
        assertEquals("xiaoya@example.com", refund.getString("refund_zfb_number"));
        assertEquals("王小雅", refund.getString("refund_true_name"));
        assertEquals(5, Backend.store().byId("orders", 102).getInt("status"));
    }

    @Test
    public void d8_trackARefund() throws Exception {
        MainActivity main = orders();
        click("其他");
        clickOrder("0012", "退款详情");
        Activity refunds = open(main);
        assertTrue(refunds instanceof RefundDetailActivity);
        // The refund detail lists a failed attempt with its account and reason, and a successful
        // one with its refund number and the amount ¥158.00.
        assertShows(refunds, "退款详情", "订单号：ZJ202401010012", "\ue916 退款失败", "\ue918 支付宝", "支付宝账号：|xiaoya@example.com",
                "退款失败原因：|支付宝账号与实名不一致", "\ue60e 退款成功", "\ue906 微信", "退款编号：|4200000000202312050001",
                "¥158.00");
    }

    @Test
    public void d9_addTheArtistOnWeChat() throws Exception {
        orders();
        clickOrder("0004", "加微信");
        waitForText("添加美甲师微信，提前沟通款式");
        // 加微信 shows the artist's QR image in the top window, and 关闭 removes the whole dialog.
        assertTrue(top().findViewById(R.id.iv_pic).isShown());
        click("关闭");
        assertFalse(shows("添加美甲师微信，提前沟通款式"));

        Backend.store().byId("orders", 106).put("make_date", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE))
                .put("make_start_point", "0000");
        click("待评价");
        click("待服务");
        // With the appointment moved to today, the cancel dialog offers 找美甲师, which opens the shop
        // chat page and leaves order 106 at status 8, not the 1 that 自己取消 sets in d6.
        clickOrder("0006", "取消预约");
        click("找美甲师");
        waitForText("店长在线答疑");
        assertEquals(8, Backend.store().byId("orders", 106).getInt("status"));
    }

    @Test
    public void d10_changeTheDesign() throws Exception {
        MainActivity main = orders();
        // pickImages supplies a.png and b.png as the picker result for 换款; diy_img then holds two
        // upload paths, the second shaped /upload/diy/<digits>_b.png, and the uploads table maps
        // that path back to the file name.
        pickImages(main, () -> clickOrder("0004", "换款"), "a.png", "b.png");
        waitForText("换款成功");
        JSONArray imgs = Backend.store().byId("orders", 104).getJSONArray("diy_img");
        assertEquals(2, imgs.length());
        assertTrue(imgs.getString(1), imgs.getString(1).matches("/upload/diy/\\d+_b\\.png"));
        assertEquals("b.png", Backend.store().find("uploads", "path", imgs.getString(1)).getString("name"));
    }

    @Test
    public void d11_rateAnOrder() throws Exception {
        MainActivity main = orders();
        click("待评价");
        // The rating form validates in two steps: first a service experience, then a label or
        // text.
        clickOrder("0009", "评价");
        Activity rate = open(main);
        assertTrue(rate instanceof OrderCommentAddActivity);
        assertShows(rate, "订单评价", "纯色美甲", "价格：￥99");
        click("提交评价");
        waitForText("请选择服务体验");
        click("好评");
        // Choosing 好评 reveals its label choices.
        assertShows(rate, "技术专业", "服务热情");
        click("提交评价");
        waitForText("请选择或输入评价");
        click("技术专业");
        type(R.id.et_input, "手艺很好");
        click("提交评价");
        click("确定");
        waitForText("评价成功");
        idleFor(1500);
        // The rating screen finishes itself after the success message.
        assertTrue(rate.isFinishing());
        JSONObject review = Backend.store().find("circles", "order_id", 109);
        // 好评 is stored as star 10 and 技术专业 as label id 1, and the order moves to status 4.
        assertEquals(10, review.getInt("star"));
        assertEquals(1, review.getJSONArray("label_ids").getInt(0));
        assertEquals("手艺很好", review.getString("comment"));
        assertEquals(4, Backend.store().byId("orders", 109).getInt("status"));
    }

    @Test
    public void d12_viewAndDeleteMyReview() throws Exception {
        MainActivity main = orders();
        click("已完成");
        clickOrder("0010", "查看评价");
        Activity review = open(main);
        assertTrue(review instanceof OrderCommentActivity);
        // Order 0010 already has a 中评 review with a label and text; deleting it after confirmation
        // closes the screen and removes the circles record.
        assertShows(review, "猫眼美甲", "价格：￥139", "中评", "等待太久", "款式还行，等待时间有点长");
        click("删除评价");
        waitForText("确定删除当前订单评价吗？");
        click("确定");
        waitForText("删除成功");
        idleFor(1500);
        assertTrue(review.isFinishing());
        assertNull(Backend.store().find("circles", "order_id", 110));
    }

    @Test
    public void d13_complainAboutAnOrder() throws Exception {
        MainActivity main = orders();
        click("待评价");
        clickOrder("0009", "投诉");
        Activity add = open(main);
        assertTrue(add instanceof OrderComplaintAddActivity);
        assertShows(add, "订单投诉", "纯色美甲", "门店：指尖姐姐·静安寺店", "美甲师：张丽", "请选择投诉项目");
        // Two picked images plus one further item make the adapter count 3, and both images are
        // later saved with the complaint.
        pickImages(add, () -> add.findViewById(R.id.iv_pic).performClick(), "c.png", "d.png");
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.recycle_view)).getAdapter().getItemCount());

        click("提交");
        // This first validation message is a toast rather than a view, so it is polled with
        // waitForToast.
        waitForToast("请选择投诉项目");
        click("请选择投诉项目");
        // pick selects 款式质量 in the option picker, which is stored as option_type 2.
        pick("款式质量");
        click("确定");
        assertShows(add, "款式质量");
        click("提交");
        waitForText("请填写投诉内容");
        type(R.id.et_input, "甲片一周就掉了");
        click("提交");
        waitForText("确认提交该投诉吗？");
        click("确定");
        waitForText("提交投诉成功");
        idleFor(1000);
        assertTrue(add.isFinishing());
        // The complaint is looked up by its content text and must be linked to order 109.
        JSONObject c = Backend.store().find("complaints", "content", "甲片一周就掉了");
        assertEquals(109, c.getInt("order_id"));
        assertEquals(2, c.getInt("option_type"));
        assertEquals(2, c.getJSONArray("images").length());
    }

    @Test
    public void d14_complaintList() throws Exception {
        MainActivity main = orders();
        // Opened from the default tab, the complaint list shows the complaint for order 0010;
        // after switching to 待评价 it shows the one for 0009.
        main.findViewById(R.id.iv_first).performClick();
        Activity list = open(main);
        assertTrue(list instanceof OrderComplaintActivity);
        assertShows(list, "订单投诉", "【款式质量】一周就掉了两个甲片（订单ZJ202401010010）");
        list.finish();

        click("待评价");
        main.findViewById(R.id.iv_first).performClick();
        list = open(main);
        assertShows(list, "【服务态度】美甲师迟到了20分钟（订单ZJ202401010009）");
    }

    // ---------------------------------------------------------------- helpers

    /** Logs 小雅 in, launches the app and opens the Order tab (status 12). */
    private static MainActivity orders() throws Exception {
        loginUser("13800138000");
        MainActivity main = launchAgreed();
        click("订单");
        // Waiting for 0004 makes sure the first list has loaded before a test reads any card.
        waitForText("ZJ202401010004");
        return main;
    }

    private static void waitForToast(String text) {
        // Toasts are not part of the window's views, so the latest toast text is polled instead.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Each part (texts in a row joined by "|") shows on the screen's own window. */
    private static void assertShows(Activity a, String... parts) {
        List<String> out = new ArrayList<>();
        textsOf(a).forEach(s -> out.add(s.trim()));
        // Texts are trimmed and wrapped in | on both sides, so a part matches only whole texts or
        // runs of adjacent texts: with texts 订单金额 and ￥99.00, "订单金额|￥99.00" matches but "金额|￥99"
        // does not.
        String all = "|" + String.join("|", out) + "|";
        for (String p : parts) {
            assertTrue("\"" + p + "\" not in " + out, all.contains("|" + p + "|"));
        }
    }

    /** Today plus n days as yyyy-MM-dd. */
    private static String day(int n) {
        return LocalDate.now().plusDays(n).toString();
    }

    /** The list card of the order whose number ends with `num`. */
    private static View card(String num) {
        // num is the last four digits, so card("0004") finds the row showing 订单编号：ZJ202401010004.
        return row("订单编号：ZJ20240101" + num);
    }

    /** The status an order's card shows. */
    private static String status(String num) {
        return ((TextView) card(num).findViewById(R.id.tv_status)).getText().toString();
    }

    /** The action buttons on an order's card. */
    private static List<String> buttons(String num) {
        List<String> out = new ArrayList<>();
        // Buttons are read in view order and trimmed; every child of ll_content must be a TextView
        // or the cast fails.
        ViewGroup row = card(num).findViewById(R.id.ll_content);
        for (int i = 0; i < row.getChildCount(); i++) {
            out.add(((TextView) row.getChildAt(i)).getText().toString().trim());
        }
        return out;
    }

    /** Taps a button on an order's card. */
    private static void clickOrder(String num, String text) {
        // Clicking inside the card keeps a label shown on several cards, such as 取消预约, from
        // hitting the wrong order.
        clickIn(card(num), text);
    }
}
