/*
 * Exercises the staff shells, rankings, study desk, exams, notices and several other screens,
 * mostly by tapping a notification whose path names the target screen. newsList signs the ordinary
 * user in, and a staff member when one is given, presets the city when none is stored, launches
 * MainActivity and opens 消息. openNews then taps a title to start its screen. Lists fill after
 * layout passes, so checks go through settle and see, which move the clock on at every poll.
 * Results are read both on screen and from Backend.store() rows such as style_tasks and
 * video_logs, on a 360dp-wide, 2400dp-tall screen.
 */
package com.zj.sister.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.CourseDetailActivity;
import com.zj.sister.activity.MainActivity;
import com.zj.sister.activity.ManageActivity;
import com.zj.sister.activity.NoticeActivity;
import com.zj.sister.activity.StudyDetailActivity;
import com.zj.sister.activity.StudyVideoActivity;
import com.zj.sister.activity.StudyVideoDetailActivity;
import com.zj.sister.activity.WorkActivity;
import com.zj.sister.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * G1–G11 and H: the staff shells, rankings, study, exams and notices, and the screens a
 * notification's path opens.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class StudyJobsTest extends AppTest {
    /**
     * Mobile of the staff member with the student role, who opens 学员中心 in most study tests.
     */
    private static final String LINA = "13900000003";

    /** Signs in (user, and staff when given) and opens the notifications from the home page. */
    private static Activity newsList(String userMobile, String staffMobile) throws Exception {
        // The user is signed in before the area check, so the check reads that user's stored area.
        loginUser(userMobile);
        if (UserUtil.getAreaName().isEmpty()) {
            // a user who picked the city before, so the home page asks for no location
            UserUtil.setAreaId(1);
            UserUtil.setAreaName("上海市");
        }
        // A null staffMobile leaves only the ordinary user signed in, which the refused and login
        // screens rely on.
        if (staffMobile != null) loginStaff(staffMobile);
        MainActivity main = launchAgreed();
        // 消息 is awaited first because tap needs the entry laid out.
        see("消息");
        return tap(main, "消息");
    }

    /** Taps the notification titled `title` and starts the screen its path names. */
    private static Activity openNews(Activity news, String title) {
        see(title);
        return tap(news, title);
    }

    private static Activity fromNews(String staffMobile, String title) throws Exception {
        // Every fromNews call uses the same ordinary user; only the staff member varies.
        return openNews(newsList("13800138000", staffMobile), title);
    }

    /** Waits for cond, moving the clock on so that a list lays out the rows that arrived. */
    private static void settle(BooleanSupplier cond) {
        // idleFor(20) runs inside the predicate, so every poll first moves the clock on by 20 and
        // only then reads the condition.
        waitFor(() -> {
            idleFor(20);
            return cond.getAsBoolean();
        });
    }

    private static void see(String text) {
        settle(() -> shows(text));
    }

    /**
     * Reads the row from the store each time it is called, so assertions see fields as they are at
     * that moment.
     */
    private static JSONObject task(int id) {
        return Backend.store().byId("style_tasks", id);
    }

    @Test
    public void g1_mineShowsRoleMenusAndRefreshGoesToTheRoleShell() throws Exception {
        // This staff member's 我的 tab shows the shop-manager menus but not 培训讲师.
        Activity manage = fromNews("13900000002", "管理中心");
        assertTrue(manage instanceof ManageActivity);
        click("我的");
        see("门店管理");
        for (String s : new String[]{"空约设置", "系统服务", "美团顾客", "我的财务", "仓储管理", "财务管理", "门店储备金", "我的订单"}) {
            assertTrue(s, shows(s));
        }
        assertFalse(shows("培训讲师"));
        // 开长空位 only toasts its own name, while 空约设置 starts NoticeActivity.
        click("开长空位");
        assertEquals("开长空位", ShadowToast.getTextOfLatestToast());
        click("空约设置");
        assertEquals(NoticeActivity.class.getName(), started().getComponent().getClassName());

        click("刷新");
        waitFor(manage::isFinishing);
        assertEquals(WorkActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void g1_headOfficeStaffSwitchesShopAndHeadOfficeMenus() throws Exception {
        // This staff member works at head office: the toggle swaps the shop menu (服务管理) for the
        // head-office one (系统超管, 区域管理, 建店管理).
        fromNews("13900000005", "管理中心");
        click("我的");
        see("服务管理");
        assertFalse(shows("系统超管"));
        click("切换门店/总部菜单");
        see("系统超管");
        assertTrue(shows("区域管理") && shows("建店管理"));
        assertFalse(shows("服务管理"));
    }

    @Test
    public void g2_companyNoticesFromTheMinePage() throws Exception {
        Activity student = fromNews(LINA, "学员中心");
        click("我的");
        see("请假申请");
        tap(student, "系统公告");
        see("门店卫生检查通知");
        // Notices not yet confirmed carry the [未确认] prefix, and each one shows its summary after
        // 简介：.
        assertTrue(shows("[未确认] 门店卫生检查通知"));
        assertTrue(shows("简介：下周一晚上19:00在静安寺店进行新款式培训。"));
        assertTrue(shows("[未确认] 排班调整说明"));
    }

    @Test
    public void g3_rankingsOfTheMonth() throws Exception {
        Activity manage = fromNews("13900000005", "管理中心");
        // The headline arrives before the ranking rows, so the wait also needs a name from the
        // rows.
        settle(() -> shows("员工收入榜按月统计") && textsOf(manage).contains("王芳"));
        List<String> shown = textsOf(manage);
        assertTrue(shown.contains("刘洋") && shown.contains("￥0"));
        // The month label is the current yyyy-MM padded by two spaces on each side and followed by
        // 切换月份 and two more spaces.
        assertTrue(shown.contains("  " + new SimpleDateFormat("yyyy-MM").format(new Date()) + "  切换月份  "));
        click("老客复约榜");
        settle(() -> shows("月老顾客复约") && textsOf(manage).contains("王芳"));
        // The returning-customer board lists fewer staff than the income board.
        assertFalse(textsOf(manage).contains("刘洋"));
        click("门店复约榜");
        settle(() -> shows("门店老顾客复约率按月统计") && textsOf(manage).contains("指尖姐姐·静安寺店"));

        // Picks the month six months ahead, wrapped into 1–12 and zero-padded. Month 3 gives
        // (3+5)%12+1 = 09, and month 8 gives (8+5)%12+1 = 02. The year stays the current one, so
        // the chosen month may be earlier in the year.
        String month = String.format("%02d", (LocalDate.now().getMonthValue() + 5) % 12 + 1);
        click("切换月份");
        pick(month);
        click("确定");
        String date = LocalDate.now().getYear() + "-" + month;
        settle(() -> textsOf(manage).contains("  " + date + "  切换月份  "));
        // The chosen month has no shop data, so the empty-board text replaces the shop row.
        assertTrue(shows("门店老顾客复约率按月统计") && shows("暂无榜单数据~"));
        assertFalse(textsOf(manage).contains("指尖姐姐·静安寺店"));
    }

    @Test
    public void g4_studyDeskCreatesATaskOnceADay() throws Exception {
        fromNews(LINA, "学员中心");
        see("初级美甲班");
        assertTrue(shows("甲面修型基础") && shows("纯色上色技巧"));
        assertTrue(shows("[练习]裸粉纯色") && shows("[考核]法式白边") && shows("已完结"));

        // Confirming creates new style tasks. The store then holds 4 in all and the desk shows two
        // 转上手款 buttons.
        click("生成打板任务");
        click("确定");
        waitFor(() -> Backend.store().all("style_tasks").size() == 4);
        settle(() -> texts().stream().filter("转上手款"::equals).count() == 2);

        // A second request on the same day is refused, and the count stays at 4.
        click("生成打板任务");
        click("确定");
        see("今天已领取过任务，明天再来吧");
        assertEquals(4, Backend.store().all("style_tasks").size());
    }

    @Test
    public void g4_convertsAPracticeTask() throws Exception {
        fromNews(LINA, "学员中心");
        see("转上手款");
        // Converting sets task 1's style_type to 2, and its row swaps 转上手款 for 立即开始.
        click("转上手款");
        click("确定");
        see("转换成功");
        assertEquals(2, task(1).optInt("style_type"));
        settle(() -> !shows("转上手款") && shows("立即开始"));
    }

    @Test
    public void g5_courseSchedule() throws Exception {
        fromNews(LINA, "学员中心");
        click("课程");
        see("初级美甲班");
        assertTrue(shows("甲面修型、纯色上色，共4周"));
        assertTrue(shows("高级美甲班"));
    }

    @Test
    public void g6_courseDetail() throws Exception {
        Activity student = fromNews(LINA, "学员中心");
        see("甲面修型基础");
        // Tapping a lesson title on the desk opens CourseDetailActivity for that lesson.
        Activity detail = tap(student, "甲面修型基础");
        assertTrue(detail instanceof CourseDetailActivity);
        see("方圆形、椭圆形、杏仁形的修型要点与练习方法。");
        assertTrue(shows("学习常见甲型与修型手法") && shows("详情"));
    }

    @Test
    public void g7_studentSubmitsStyleWork() throws Exception {
        Activity student = fromNews(LINA, "学员中心");
        see("[练习]裸粉纯色");
        Activity detail = tap(student, "[练习]裸粉纯色");
        see("简介：适合日常通勤的裸粉色。");
        // Submitting before any image is chosen is refused first, and the dialog must be closed
        // before uploading.
        click("提交作品");
        see("请上传作品图");
        click("确定");

        // pickImages opens the picker through the given click and answers it with work.png.
        assertEquals(188, pickImages(detail, () -> click("上传作品图"), "work.png"));

        click("提交作品");
        click("确定");
        see("我的作品");
        // After submission task 1 has status 1, and submit_img holds a path that starts with a
        // slash.
        assertEquals(1, task(1).optInt("task_status"));
        assertTrue(task(1).optString("submit_img").startsWith("/"));
    }

    @Test
    public void g7_trainerGradesStyleWork() throws Exception {
        loginUser("13800138000");
        loginStaff("13900000004");
        UserUtil.setIsIntro(true);
        // MainActivity is started with the path and task_id extras a notification would carry, and
        // open returns the StudyDetailActivity it forwards to.
        Activity detail = open(start(MainActivity.class, new Intent()
                .putExtra("path", StudyDetailActivity.class.getName()).putExtra("task_id", 2)));
        see("学员作品");
        // Each empty field blocks the submission in turn (status, then label, then comment), and
        // only a complete form reaches the confirm dialog.
        click("提交点评");
        see("请选择评价状态");
        click("仍需努力");
        click("提交点评");
        see("请选择评价标签");
        click("线条流畅待提高");
        click("提交点评");
        see("请输入评语");
        type(R.id.et_str, "白边再细一点");
        click("提交点评");
        click("确定");
        see("点评成功");
        // The screen finishes a while after the success message, so the clock is moved on before
        // isFinishing is checked.
        idleFor(1600);
        assertTrue(detail.isFinishing());
        JSONObject t = task(2);
        // The chosen status, label and comment land on task 2 as score 2, label id 4 and the typed
        // text.
        assertEquals(2, t.optInt("task_status"));
        assertEquals(2, t.optInt("comment_score"));
        assertEquals("[4]", t.optJSONArray("label_ids").toString());
        assertEquals("白边再细一点", t.optString("comment_detail"));
    }

    @Test
    public void g8_examQuestionAfterTheVideoCheck() throws Exception {
        fromNews(LINA, "学员中心");
        see("学习台");
        // The first 考试 tap warns about unwatched videos. Cancelling stays on the desk without the
        // exam, and the second tap opens the question.
        click("考试");
        see("需要看完所有进店学习视频~");
        click("取消");
        waitFor(() -> shows("学习台") && !shows("笔试答题"));
        click("考试");
        see("题目：美甲工具消毒应使用哪种方式？（单选题）");
        assertTrue(shows("A、紫外线消毒柜") && shows("C、纸巾擦拭"));
        // Each option must appear exactly once in the question list.
        assertEquals(1, texts().stream().filter("A、紫外线消毒柜"::equals).count());
    }

    @Test
    public void g9_assessmentList() throws Exception {
        fromNews(LINA, "学员中心");
        click("考核");
        see("1、卫生与消毒规范");
        // One list mixes the rows' states: passed, under review, retake and start.
        assertTrue(shows("已通过") && shows("点评中") && shows("补考") && shows("开始考试"));
        click("2、纯色美甲实操");
        see("尽情期待");
    }

    @Test
    public void g9_assessmentListHiddenWhenRefused() throws Exception {
        // With no staff member signed in, the assessments are refused: the title still shows while
        // the refresh list is GONE.
        Activity student = fromNews(null, "学员中心");
        click("考核");
        waitFor(() -> shows("进店考核") && student.findViewById(R.id.smart_refresh_widget).getVisibility() == View.GONE);
    }

    @Test
    public void g10_learningVideosNotesAndQuiz() throws Exception {
        // The same mobile signs in as both the user and the staff member here.
        Activity student = openNews(newsList("13900000004", "13900000004"), "学员中心");
        click("考试");
        see("需要看完所有进店学习视频~");
        // Confirming the warning, instead of cancelling it, opens StudyVideoActivity.
        Activity list = tap(student, "确定");
        assertTrue(list instanceof StudyVideoActivity);
        settle(() -> shows("纯色美甲标准流程"));
        // The watched filter hides the unwatched video, and the unwatched filter brings it back.
        click("已学习");
        settle(() -> !shows("纯色美甲标准流程"));
        click("未学习");
        settle(() -> shows("进店须知与礼仪"));
        StudyVideoDetailActivity detail = (StudyVideoDetailActivity) tap(list, "进店须知与礼仪");
        see("重点注意进店问候语。");

        // A progress note needs text. Once confirmed, it is shown on the screen.
        click("提交");
        see("请输入进度说明");
        type(R.id.et_str, "已完成第一段巡店");
        click("提交");
        click("确定");
        see("已完成第一段巡店");

        // The early progress call must not bring up the question; the later call must.
        detail.onProgress(8, 0, 10_000, 120_000);
        settle();
        assertFalse(shows("题目：顾客进店第一句应该说什么？"));
        detail.onProgress(50, 0, 60_000, 120_000);
        see("题目：顾客进店第一句应该说什么？");
        click("提交答案");
        see("请选择答案");
        click("您好，欢迎光临指尖姐姐");
        // Another progress call is made after picking the answer and before submitting it.
        detail.onProgress(51, 0, 61_000, 120_000);
        click("提交答案");
        see("题目：顾客进店第一句应该说什么？，回答正确~");
        assertEquals(4, Backend.store().where("video_logs", "video_id", 1).size());
    }

    @Test
    public void g11_workHomeAndItsTabs() throws Exception {
        Activity work = fromNews("13900000001", "员工工作台");
        assertTrue(work instanceof WorkActivity);
        // The home tab has loaded once the booking entry and the member number are both shown.
        waitFor(() -> textsOf(work).contains("美甲预约") && textsOf(work).contains("会员编号：1001（点击复制编号）"));
        click("附近门店");
        // 附近门店 must leave WorkActivity running.
        assertFalse(work.isFinishing());
        click("工作");
        // The 工作 tab swaps the home content for more than five 门店视频 entries, and 首页 swaps it back.
        waitFor(() -> textsOf(work).stream().filter("门店视频"::equals).count() > 5 && !textsOf(work).contains("美甲预约"));
        click("首页");
        waitFor(() -> textsOf(work).contains("美甲预约") && !textsOf(work).contains("门店视频"));
    }

    @Test
    public void g11_workHomeDetectsTheCity() throws Exception {
        Activity news = newsList("13800138000", "13900000001");
        // The area name is cleared after newsList has set it, so the work home has to ask for
        // location.
        UserUtil.setAreaName("");
        Activity work = openNews(news, "员工工作台");
        see("定位权限");
        click("确定");
        allowLocation(work);
        // A fix at 30.26, 120.16 must resolve to 杭州市 in the city label.
        locate(30.26, 120.16);
        settle(() -> textsOf(work).stream().anyMatch(t -> t.contains("杭州市 切换")));
    }

    @Test
    public void h_phoneScreenShowsTheLineAndLinksToCodeLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone-state permissions and a line number let the one-tap screen read the number.
        // With no active network it also shows the offline text.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.READ_SMS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13812345678");
        Activity news = newsList("13800138000", null);
        shadowOf((ConnectivityManager) news.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        openNews(news, "本机号码一键登录");
        assertTrue(shows("381****678"));
        assertTrue(shows("没有接入网路"));
        click("其他登录方式");
        // 其他登录方式 must start LoginActivity, checked by class name.
        assertEquals("com.zj.sister.activity.LoginActivity", started().getComponent().getClassName());
    }

    @Test
    public void h_questionScreenListsTheAnswers() throws Exception {
        Activity question = fromNews(null, "答题加信誉分");
        see("信誉分低于多少分不可预约？");
        // a row bound again shows its options once
        ((RecyclerView) question.findViewById(R.id.recycle_view)).getAdapter().notifyDataSetChanged();
        // settle gives the rebound rows a layout pass before they are counted.
        settle();
        assertEquals(1, textsOf(question).stream().filter("A、提前2小时、1"::equals).count());
        click("提交答题");
        // Submitting the answers leads to the logout confirmation.
        see("是否确定退出登录？");
    }

    @Test
    public void h_registerMapNavAndFinalExamScreensOpen() throws Exception {
        Activity news = newsList("13800138000", null);
        Activity register = openNews(news, "注册账号");
        assertEquals("RegisterActivity", register.getClass().getSimpleName());
        assertTrue(shows("重置") && shows("发送验证码"));
        // The same news list is reused, and openNews taps each title from it in turn.
        assertEquals("MapNavActivity", openNews(news, "门店导航").getClass().getSimpleName());
        assertEquals("ExamFinalAddActivity", openNews(news, "结业考核").getClass().getSimpleName());
        assertTrue(shows("期末考核") && shows("暂无内容"));
    }
}
