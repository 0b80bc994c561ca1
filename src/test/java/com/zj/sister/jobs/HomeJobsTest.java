/*
 * Exercises Home and the screens it links to under Robolectric against the Backend store:
 * dashboard counts, city detection and choice, banners, popups, notices, the map with its markers
 * and guide videos, the photo feed and content lists. Tests log in with XIAOYA when they need a
 * user, start through launchAgreed or home, and wait on texts or view states before asserting.
 * Values on screen are compared with rows read from or written to Backend.store(). Several helpers
 * read internal fields by reflection, so renaming those fields breaks the tests. UserUtil is set
 * directly when a test needs a city without going through location, and navigation is mostly
 * checked through the next started intent.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.youth.banner.Banner;
import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.ActivityActivity;
import com.zj.sister.activity.ActivityDetailActivity;
import com.zj.sister.activity.AddressActivity;
import com.zj.sister.activity.ArticleDetailActivity;
import com.zj.sister.activity.CouponListActivity;
import com.zj.sister.activity.ImageActivity;
import com.zj.sister.activity.JoinActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.MakeValidateActivity;
import com.zj.sister.activity.MapVideoActivity;
import com.zj.sister.activity.NewsListActivity;
import com.zj.sister.activity.OrderDetailActivity;
import com.zj.sister.activity.WechatActivity;
import com.zj.sister.fragment.CircleFragment;
import com.zj.sister.fragment.MapFragment;
import com.zj.sister.fragment.OrderFragment;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.refresh.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.Backend;
import xyz.doikki.videoplayer.player.VideoView;

/** Jobs B1–B16: home, city, banners, coupon and notice popups, notices, map, videos, feed, content pages. */
public class HomeJobsTest extends AppTest {
    /**
     * Mobile for the default customer login, stored as user 1001.
     */
    private static final String XIAOYA = "13800138000";

    // ---------------------------------------------------------------- helpers

    private static DialogFragment couponPopup(MainActivity main) {
        // Null when no fragment tagged CouponFragment is attached; b4 compares instances to tell
        // the second popup from the first.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CouponFragment");
    }

    /** The pages of the screen's ConvenientBanner. */
    private static ViewPager carousel(Activity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.cb_banner)).getChildAt(0);
    }

    /** Taps the page the ConvenientBanner shows at `position`. */
    private static void tapCarousel(Activity a, int position) {
        // Jumps without animation and idles 100 ms for layout. The page in view is the child whose
        // left edge equals the scroll offset; children are not kept in position order, so all are
        // scanned. Throws AssertionError if none lines up.
        ViewPager pager = carousel(a);
        pager.setCurrentItem(position, false);
        idleFor(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no page shown at " + position);
    }

    /** Taps the page a youth Banner shows. */
    private static void tapBanner(Activity a, int id) {
        // The ViewPager2's first child is its RecyclerView. The holder at the current item is
        // clicked; a holder not yet laid out gives a NullPointerException.
        ViewPager2 vp = ((Banner<?, ?>) a.findViewById(id)).getViewPager2();
        RecyclerView rv = (RecyclerView) vp.getChildAt(0);
        rv.findViewHolderForAdapterPosition(vp.getCurrentItem()).itemView.performClick();
    }

    /** The app launched with the agreement accepted, its home page loaded. */
    private static MainActivity home() {
        // The served-count text marks the home data as loaded.
        MainActivity main = launchAgreed();
        waitForText("已累计服务");
        return main;
    }

    private static MainActivity openMap() {
        // Granting before launch lets the map load nearby shops without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = home();
        click("附近门店");
        waitForText("店铺评分");
        return main;
    }

    // ---------------------------------------------------------------- B1 home

    @Test
    public void b1_seeHomeDashboard() throws Exception {
        loginUser(XIAOYA);
        MainActivity main = launchAgreed();
        long served = Backend.store().cfg().getLong("make_number");
        // n counts user 1001's orders by status, so statuses must be 0 to 8; any other value
        // throws ArrayIndexOutOfBoundsException.
        int[] n = new int[9];
        for (JSONObject o : Backend.store().all("orders")) {
            // served adds every user's orders with status 3 or 4 to make_number. For example,
            // make_number 100 with five such orders gives the text 105.
            if (o.getInt("status") == 3 || o.getInt("status") == 4) served++;
            if (o.getInt("user_id") == 1001) n[o.getInt("status")]++;
        }
        waitForText("指尖姐姐已累计服务 " + served + " 名顾客");
        // Badge 2 adds statuses 2 and 8. The test waits on this badge first and then reads the
        // other badges directly.
        String booked = String.valueOf(n[2] + n[8]);
        waitFor(() -> booked.equals(text(R.id.tv_order2)));
        assertEquals("小雅", text(R.id.tv_nick));
        assertEquals(n[1] + "", text(R.id.tv_order1));
        assertEquals(n[7] + "", text(R.id.tv_order3));
        assertEquals(n[3] + "", text(R.id.tv_order4));
        assertEquals(n[4] + "", text(R.id.tv_order5));
        assertTrue(shows("会员编号：1001"));
        assertTrue(shows("上海市 切换"));
        waitFor(() -> main.findViewById(R.id.banner_content).getVisibility() == View.VISIBLE);
        assertEquals(3, carousel(main).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner_ad).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_news).getVisibility());

        main.findViewById(R.id.tv_code).performClick();
        assertEquals("1001", clipboard());
        assertTrue(shows("复制成功"));

        // ll_order3 switches to the Order tab with status param "12"; the 100 ms idle gives the
        // switch time before the fragment is looked up.
        main.findViewById(R.id.ll_order3).performClick();
        idleFor(100);
        OrderFragment orders = fragment(main, OrderFragment.class);
        assertNotNull(orders);
        assertEquals("12", orders.presenter.getParam("status"));
        assertTrue(orders.isVisible());
        waitForText("ZJ202401010008");
    }

    @Test
    public void b1_guestHomeAsksToLogIn() throws Exception {
        MainActivity main = home();
        assertEquals("指尖姐姐", text(R.id.tv_nick));
        assertTrue(shows("会员编号：000000"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_news).getVisibility());
        // Without login, an order entry starts WechatActivity and never creates the Order tab.
        main.findViewById(R.id.ll_order1).performClick();
        assertEquals(WechatActivity.class.getName(), started().getComponent().getClassName());
        assertNull(fragment(main, OrderFragment.class));
    }

    // ---------------------------------------------------------------- B2 city

    @Test
    public void b2_detectCityOnFirstRun() throws Exception {
        MainActivity main = launchAgreed();
        waitForText("定位权限");
        click("确定");
        // Confirming the explanation dialog requests fine location, and the explanation stays
        // shown until permission is granted.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shows("位置权限使用说明"));
        allowLocation(main);
        assertFalse(shows("位置权限使用说明"));
        locate(30.26, 120.16);
        waitForText("杭州市 切换");
        assertEquals(2, UserUtil.getAreaId());
        // The stored latitude differs from the raw fix of 30.26.
        assertEquals("30.274084", UserUtil.getLatitude());
    }

    @Test
    public void b2_chooseCity() throws Exception {
        MainActivity main = home();
        // Dismissing the location prompt leaves the city as 未定位, which opens the picker.
        click("下次再说");
        Activity address = tap(main, "未定位");
        assertTrue(address instanceof AddressActivity);
        waitForText("宁波市");
        // The hot-city list is a RecyclerView nested in the first row of the outer list, and holds
        // two cities.
        RecyclerView hot = (RecyclerView) ((ViewGroup) address.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.recycle_view);
        assertEquals(2, hot.getAdapter().getItemCount());
        assertTrue(shows("浙江"));
        click("宁波市");
        assertTrue(address.isFinishing());
        assertEquals(3, UserUtil.getAreaId());
        assertEquals("宁波市", UserUtil.getAreaName());
        backTo(main);
        waitForText("宁波市 切换");
    }

    @Test
    public void b2_chooseCityBeforeUsingCoupon() throws Exception {
        // area_id 0 on user 1001 makes the coupon's 使用 ask for a city before booking.
        Backend.store().byId("users", 1001).put("area_id", 0);
        loginUser(XIAOYA);
        MainActivity main = launchAgreed();
        waitForText("定位权限");
        click("下次再说");
        click("我的");
        main.findViewById(R.id.rl_coupon).performClick();
        Activity coupons = open(main);
        click("使用");
        waitFor(() -> shadowOf(coupons).peekNextStartedActivity() != null);
        Intent pickCity = started();
        Activity address = start(pickCity);
        assertTrue(address instanceof AddressActivity);
        waitForText("上海市");
        click("上海市");
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        // The picker's result is handed back through receiveResult, which plays the coupon list's
        // onActivityResult; the list then starts MakeValidateActivity.
        shadowOf(coupons).receiveResult(pickCity, shadowOf(address).getResultCode(), null);
        waitFor(() -> shadowOf(coupons).peekNextStartedActivity() != null);
        Intent make = started();
        assertEquals(MakeValidateActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(1, UserUtil.getAreaId());
    }

    // ---------------------------------------------------------------- B3 banners

    @Test
    public void b3_openBannerTargets() throws Exception {
        UserUtil.setAreaId(1);
        UserUtil.setAreaName("上海市");
        // links whose id is followed by more query parameters
        Backend.store().byId("banners", 2).put("binding_url", "/pages/activityList/listDetails?id=2&from=home");
        Backend.store().byId("banners", 3).put("binding_url", "/pages/article/images?id=1&from=home");
        MainActivity main = home();
        waitFor(() -> main.findViewById(R.id.banner_content).getVisibility() == View.VISIBLE);

        // The carousel's three positions lead to three targets, and the extra query parameters
        // must not leak into the id: "id=2&from=home" gives a_id 2, and "id=1&from=home" gives
        // b_id "1" as a string extra.
        tapCarousel(main, 0);
        assertEquals(JoinActivity.class.getName(), started().getComponent().getClassName());
        tapCarousel(main, 1);
        Intent detail = started();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("a_id", 0));
        tapCarousel(main, 2);
        Intent image = started();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("1", image.getStringExtra("b_id"));
        // The ad banner opens the activity list; the content banner's target is started so its
        // loaded text can be checked.
        tapBanner(main, R.id.banner_ad);
        assertEquals(ActivityActivity.class.getName(), started().getComponent().getClassName());
        tapBanner(main, R.id.banner_content);
        Activity act = start(started());
        assertTrue(act instanceof ActivityDetailActivity);
        waitForText("邀请好友助力，免费做美甲");
    }

    // ---------------------------------------------------------------- B4, B5 popups

    @Test
    public void b4_claimCouponsFromPopup() throws Exception {
        loginUser(XIAOYA);
        MainActivity main = launchAgreed();
        waitForText("领取优惠券");
        // The first popup offers the regional coupon, and claiming it adds a user_coupons row for
        // coupon 6.
        assertTrue(shows("[区域券]上海满100减30"));
        click("领取优惠券");
        waitForText("领取成功");
        assertTrue(shows("查看优惠券"));
        assertNotNull(Backend.store().find("user_coupons", "coupon_id", 6));

        DialogFragment first = couponPopup(main);
        // Closing the first popup brings a different popup instance, awaited by identity, whose
        // tv_head is hidden.
        first.requireDialog().findViewById(R.id.iv_close).performClick();
        waitFor(() -> couponPopup(main) != null && couponPopup(main) != first);
        DialogFragment second = couponPopup(main);
        assertEquals(View.GONE, second.requireDialog().findViewById(R.id.tv_head).getVisibility());
        assertTrue(shows("新店开业立减券"));
        click("领取优惠券");
        waitFor(() -> shows("查看优惠券"));
        click("查看优惠券");
        assertEquals(CouponListActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(second.isAdded());
        // Exactly one coupon 7 row for user 1001 shows the claim was saved once.
        int mine = 0;
        for (JSONObject uc : Backend.store().where("user_coupons", "user_id", 1001)) {
            if (uc.optInt("coupon_id") == 7) mine++;
        }
        assertEquals(1, mine);
    }

    @Test
    public void b5_systemNoticeShownOncePerTitle() throws Exception {
        loginUser(XIAOYA);
        launchAgreed();
        waitForText("门店营业时间调整公告");
        assertTrue(shows("即日起各门店营业时间调整为10:00-21:00"));
        click("我知道了");
        assertFalse(shows("门店营业时间调整公告"));

        launchAgreed();
        assertFalse(shows("门店营业时间调整公告"));

        Backend.store().cfg().getJSONObject("system_notice").put("notice_title", "春节放假通知");
        launchAgreed();
        waitForText("春节放假通知");
    }

    // ---------------------------------------------------------------- B6 notifications

    @Test
    public void b6_readNotifications() throws Exception {
        loginUser(XIAOYA);
        // Seeds the jpush preferences with badge 3 before launch, so the unread dot appears.
        RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putInt("badge", 3).commit();
        MainActivity main = launchAgreed();
        waitFor(() -> main.findViewById(R.id.v_read).getVisibility() == View.VISIBLE);
        Activity news = tap(main, "消息");
        assertTrue(news instanceof NewsListActivity);
        waitForText("预约提醒");
        // The default of -1 tells a missing key apart from a reset; opening the list must write 0.
        assertEquals(0, news.getSharedPreferences("jpush", Context.MODE_PRIVATE).getInt("badge", -1));
        RecyclerView list = news.findViewById(R.id.recycle_view);
        assertEquals(View.VISIBLE, row(list, "预约提醒").findViewById(R.id.if_icon).getVisibility());
        assertTrue(shows("您预约的纯色美甲将于明天14:30开始"));

        // The reminder row opens order 104. Back on Home the dot hides, since the badge is now 0.
        Activity detail = tap(news, "预约提醒");
        assertTrue(detail instanceof OrderDetailActivity);
        assertEquals(104, detail.getIntent().getIntExtra("orderId", 0));
        waitForText("ZJ202401010004");

        backTo(main);
        waitFor(() -> main.findViewById(R.id.v_read).getVisibility() == View.GONE);
    }

    // ---------------------------------------------------------------- B7–B9 map

    @Test
    public void b7_browseShopsOnMap() throws Exception {
        loginUser(XIAOYA);
        MainActivity main = openMap();
        MapFragment map = fragment(main, MapFragment.class);
        assertTrue(shows("上海市▼"));
        assertTrue(shows("指尖姐姐·徐家汇店"));
        assertFalse(shows("西湖店"));
        // The map's markers field is read by reflection. The same list is then awaited at two
        // markers here and one after switching to Hangzhou.
        List<?> markers = ReflectionHelpers.getField(map.mapV.getMap(), "markers");
        waitFor(() -> markers.size() == 2);

        // A new fix updates the distances and is saved to user 1001 with six decimals, 31.22
        // becoming "31.220000".
        locate(31.22, 121.44);
        waitForText("距离0.8千米");
        assertEquals("31.220000", Backend.store().byId("users", 1001).getString("latitude"));

        EditText search = map.requireView().findViewById(R.id.et_input);
        search.setText("徐家汇");
        // Search runs on the IME search action, not on text change; an empty query brings back
        // every shop.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !shows("静安寺店"));
        assertTrue(shows("指尖姐姐·徐家汇店"));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText("静安寺店");

        click("上海市▼");
        pick("杭州市");
        click("确定");
        waitForText("指尖姐姐·西湖店");
        assertTrue(shows("杭州市▼"));
        assertFalse(shows("静安寺店"));
        waitFor(() -> markers.size() == 1);
    }

    @Test
    public void b7_mapAfterLocationRefused() throws Exception {
        // isClose true plus a preset city makes the map list that city's shops with no location
        // prompt.
        UserUtil.putBool("isClose", true);
        UserUtil.setAreaId(2);
        UserUtil.setAreaName("杭州市");
        home();
        click("附近门店");
        waitForText("指尖姐姐·西湖店");
        assertTrue(shows("杭州市▼"));
        assertFalse(shows("定位权限"));
    }

    @Test
    public void b8_navigateToShop() throws Exception {
        openMap();
        click("指尖姐姐·静安寺店");
        // Tapping a shop starts ACTION_VIEW on a map web page built from its coordinates, with
        // title and address passed through Uri.encode.
        Intent nav = started();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("https://mapapi.qq.com/web/mapComponents/locationMarker/v/index.html?type=0&marker=coord:31.224361,"
                + "121.446235;title:" + Uri.encode("指尖姐姐·静安寺店") + ";addr:" + Uri.encode("上海市静安区南京西路1601号3楼")
                + "&key=YOUR_MAP_KEY&referer=示例应用", nav.getDataString());
    }

    @Test
    public void b9_watchShopGuideVideos() throws Exception {
        // Every media source reports a 15000 ms duration, so the player can prepare and reach
        // STATE_PLAYING.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        MainActivity main = openMap();
        RecyclerView list = fragment(main, MapFragment.class).requireView().findViewById(R.id.recycle_view);
        row(list, "静安寺店").findViewById(R.id.bt_video).performClick();
        Activity video = open(main);
        assertTrue(video instanceof MapVideoActivity);
        // mVideoView is read by reflection, and the test waits until it is attached to a page
        // before checking its state.
        VideoView player = ReflectionHelpers.getField(video, "mVideoView");
        waitFor(() -> player.getParent() != null);
        ViewPager2 pages = video.findViewById(R.id.vp2);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        assertTrue(ReflectionHelpers.<String>getField(player, "mUrl").endsWith("/res/video/shop1_a.mp4"));
        // Moving to page 1 switches the single player to the second video's URL.
        pages.setCurrentItem(1);
        waitFor(() -> ReflectionHelpers.<String>getField(player, "mUrl").endsWith("/res/video/shop1_b.mp4"));

        // A shop with no guide videos shows a message, and confirming it finishes the screen.
        row(list, "徐家汇店").findViewById(R.id.bt_video).performClick();
        Activity none = open(main);
        waitForText("当前门店暂未上传引路视频");
        click("确定");
        assertTrue(none.isFinishing());
    }

    // ---------------------------------------------------------------- B10 feed

    @Test
    public void b10_browseCustomerPhotoFeed() throws Exception {
        MainActivity main = home();
        click("圈子");
        waitForText("【指尖姐姐·西湖店】-【吴倩】的作品");
        Fragment circle = fragment(main, CircleFragment.class);
        RecyclerView list = circle.requireView().findViewById(R.id.recycle_view);
        // The feed starts with one row; load more adds a second, whose nickname is checked.
        assertEquals(1, data(list).size());
        ((SmartRefreshLayout) circle.requireView().findViewById(R.id.smart_refresh_widget)).autoLoadMore();
        waitFor(() -> data(list).size() == 2);
        assertEquals("阿May", ((JSONObject) data(list).get(1)).optString("nickname"));

        ((ViewGroup) row(list, "西湖店").findViewById(R.id.cil_img)).getChildAt(0).performClick();
        Intent preview = started();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());
    }

    /**
     * Reads the adapter's mData field by reflection, so it depends on that field name.
     */
    private static List<?> data(RecyclerView list) {
        return ReflectionHelpers.getField(list.getAdapter(), "mData");
    }

    // ---------------------------------------------------------------- B11–B13 content lists

    @Test
    public void b11_browseStyleReferences() throws Exception {
        MainActivity main = home();
        Activity style = tap(main, "款式参考");
        RecyclerView grid = style.findViewById(R.id.recycle_view);
        // Ten styles load first and load more brings the total to twelve; the top list holds two
        // entries.
        waitFor(() -> data(grid).size() == 10);
        assertEquals(2, ((RecyclerView) style.findViewById(R.id.recycle_top)).getAdapter().getItemCount());
        ((SmartRefreshLayout) style.findViewById(R.id.smart_refresh_widget)).autoLoadMore();
        waitFor(() -> data(grid).size() == 12);
    }

    @Test
    public void b12_viewQualifications() throws Exception {
        MainActivity main = home();
        RecyclerView list = tap(main, "资质总览").findViewById(R.id.recycle_view);
        // Three qualification rows load, and the third is the certificate.
        waitFor(() -> data(list).size() == 3);
        assertTrue(shows("营业执照"));
        assertEquals("美甲师资格证书", ((JSONObject) data(list).get(2)).optString("img_name"));
    }

    @Test
    public void b13_readHelpCentre() throws Exception {
        MainActivity main = home();
        Activity help = tap(main, "帮助中心");
        waitForText("美睫后注意事项");
        assertTrue(shows("美甲后如何护理？"));
        // The refund article is not listed. The chosen article's HTML, loaded with a base URL, has
        // a centred title heading and the body text.
        assertFalse(shows("如何申请退款？"));
        Activity article = tap(help, "美甲后如何护理？");
        assertTrue(article instanceof ArticleDetailActivity);
        WebView web = article.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h4 style='text-align:center'>美甲后如何护理？</h4>"));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("24小时内避免长时间泡水"));
    }

    // ---------------------------------------------------------------- B14, B15 join and image pages

    private static Activity bannerTarget(int page) {
        UserUtil.setAreaId(1);
        UserUtil.setAreaName("上海市");
        MainActivity main = home();
        // Presetting Shanghai gives the carousel three pages; waiting for that count ensures the
        // requested position exists before tapping.
        waitFor(() -> carousel(main).getAdapter().getCount() == 3);
        tapCarousel(main, page);
        return open(main);
    }

    @Test
    public void b14_applyForFranchise() throws Exception {
        Activity join = bannerTarget(0);
        assertTrue(join instanceof JoinActivity);
        Banner<?, ?> banner = join.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getRealCount());
        // The first 申请加盟 shows a recruiter dialog that closes with 我知道了.
        click("申请加盟");
        waitForText("我知道了");
        click("我知道了");
        assertFalse(shows("我知道了"));

        UserUtil.setAreaId(2); // 杭州 has no recruiter
        click("申请加盟");
        waitForText("请致电官方");
    }

    @Test
    public void b15_readImageArticleAndContact() throws Exception {
        Activity page = bannerTarget(2);
        assertTrue(page instanceof ImageActivity);
        waitForText("上海新店开业");
        WebView web = page.findViewById(R.id.web_view);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The article HTML must reference both opening images.
        assertTrue(html.contains("/res/img/article/open1.png") && html.contains("/res/img/article/open2.png"));
        click("立即咨询");
        waitForText("截图保存，使用微信扫一扫联系招商人员");
        // The consult dialog has no phone line, unlike the complaint dialog below.
        assertFalse(shows("或点击拨打"));
        click("我知道了");

        // the booking screen's banner "/pages/article/images?id=2" opens it so
        Activity complaint = start(ImageActivity.class, new Intent().putExtra("b_id", "2"));
        waitForText("我要投诉");
        click("我要投诉");
        waitForText("截图保存，使用微信扫一扫联系客服人员");
        // img_src is awaited because the QR image arrives after the dialog text.
        waitFor(() -> ReflectionHelpers.<String>getField(complaint, "img_src").endsWith("/res/img/qr/service.png"));
        // The spaced number on the label becomes a digits-only tel: URI in the dial intent.
        click("或点击拨打 155 5555 0100");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:15555550100", dial.getDataString());
    }

    // ---------------------------------------------------------------- B16 customer service

    @Test
    public void b16_callCustomerService() throws Exception {
        loginUser(XIAOYA);
        home();
        // The 我的 tab's 联系客服 asks for confirmation before starting the dial intent.
        click("我的");
        waitForText("联系客服");
        click("联系客服");
        waitForText("确定拨打：15555550100");
        click("确定");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:15555550100", dial.getDataString());
    }
}
