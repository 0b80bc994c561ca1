/*
 * Covers the staff and shop-owner e-contract screens: the contract list, its web pages, templates,
 * and creating a signing task with participants. Tests log in through StaffJobsTest.openWorkbench
 * with a staff mobile and reach the list through 在线签约. page and tapLink from StaffJobsTest drive
 * the loaded web view. openTaskCreate sets shop 1's fdd_open_id first, so 发起签约 reaches the task
 * form instead of the authorisation page seen in f13. Participant screens finish themselves, and
 * each test then returns to the task form with back.
 */
package com.zj.sister.jobs;

import static com.zj.sister.jobs.StaffJobsTest.openWorkbench;
import static com.zj.sister.jobs.StaffJobsTest.page;
import static com.zj.sister.jobs.StaffJobsTest.tapLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.zj.sister.AppTest;
import com.zj.sister.R;
import com.zj.sister.activity.fdd.ActorCorpActivity;
import com.zj.sister.activity.fdd.ContractListActivity;
import com.zj.sister.activity.fdd.FddWebViewActivity;
import com.zj.sister.activity.fdd.TaskCreateActivity;
import com.zj.sister.activity.fdd.TemplateListActivity;
import com.zj.sister.widget.H5FaceWebChromeClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import backend.Backend;

/**
 * Jobs F11–F16: e-contracts, their Fadada pages, templates, signing tasks and their participants.
 */
@Config(qualifiers = "h1600dp")
public class ContractJobsTest extends AppTest {

    private static ContractListActivity openContracts(String staffMobile) throws Exception {
        ContractListActivity list = (ContractListActivity) tap(openWorkbench(staffMobile), "在线签约");
        // Waits for either a row label or the empty text, so it returns only after the list has
        // loaded, whichever state it ends in.
        waitFor(() -> shows("签约门店") || shows("暂无数据"));
        return list;
    }

    /** The Fadada page the screen opened: its header after the page's title arrived. */
    private static String header(FddWebViewActivity web) throws Exception {
        // page runs first, so tv_head is read after the web view has loaded; reading it earlier
        // could give a stale title.
        page(web.findViewById(R.id.web_view));
        return text(R.id.tv_head);
    }

    /** The shop owner starts a signing task from this template (her shop has opened e-signing). */
    private static TaskCreateActivity openTaskCreate(String template) throws Exception {
        // Without this value, 发起签约 opens the 开通电子签 page instead, as f13 shows.
        Backend.store().byId("shops", 1).put("fdd_open_id", "corp_1");
        // This login sees 模版, which the staff list in f11 does not.
        TemplateListActivity templates = (TemplateListActivity) tap(openContracts("13900000002"), "模版");
        waitForText(template);
        clickIn(row(template), "发起签约");
        TaskCreateActivity task = (TaskCreateActivity) open(templates);
        waitForText("指尖姐姐·静安寺店（13900000002）");
        return task;
    }

    /** Sets the participant of the row showing actorId on its screen, which the filler then closes. */
    private static Activity participant(TaskCreateActivity task, String actorId) {
        // Tapping the row's actor id opens the participant screen for that row.
        return tap(task, actorId);
    }

    // ---------------------------------------------------------------- F11–F12 contracts

    @Test
    public void f11_contractList() throws Exception {
        // A staff login sees contracts in several states with their actions, and no 模版 entry.
        openContracts("13900000001");
        assertTrue(shows("张丽劳动合同"));
        assertTrue(shows(" 待认证 "));
        assertTrue(shows("签约门店：指尖姐姐·静安寺店"));
        assertTrue(shows("张丽保密协议"));
        assertTrue(shows("填写"));
        assertTrue(shows("门店合作协议"));
        assertTrue(shows("签署"));
        assertFalse(shows("模版"));
    }

    @Test
    public void f11_verifyMobileFirst() throws Exception {
        // This staff account is asked to confirm its mobile first. Three digits are rejected, and
        // confirming the full number writes fdd_verified 1 and fdd_mobile to staff 3.
        openContracts("13900000003");
        waitForText("请确认签约手机号");
        type(R.id.et_username, "139");
        click("确定");
        waitForText("手机号格式不对");
        type(R.id.et_username, "13900000003");
        click("确定");
        waitForText("确认13900000003正在本人使用？");
        click("确定");
        waitFor(() -> Backend.store().byId("staff", 3).optInt("fdd_verified") == 1);
        waitFor(() -> !shows("请确认签约手机号"));
        assertEquals("13900000003", Backend.store().byId("staff", 3).optString("fdd_mobile"));
    }

    /**
     * Each entry opens the same web activity with its own header, and the web view's chrome client
     * must be H5FaceWebChromeClient. After filling succeeds and the user goes back, the row loses
     * 填写中.
     */
    @Test
    public void f12_previewViewAndFillContract() throws Exception {
        ContractListActivity list = openContracts("13900000001");
        FddWebViewActivity web = (FddWebViewActivity) tap(list, "张丽劳动合同");
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getWebChromeClient() instanceof H5FaceWebChromeClient);
        assertEquals("文档详情", header(web));
        back(web, list);
        web = (FddWebViewActivity) tap(list, "查看详情");
        assertEquals("签约详情", header(web));
        back(web, list);
        web = (FddWebViewActivity) tap(list, "填写");
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("文档填写", header(web));
        assertTrue(tapLink(view, "确认填写").contains("操作成功"));
        assertEquals("填写完成", text(R.id.tv_head));
        back(web, list);
        waitFor(() -> !shows("填写中"));
    }

    // ---------------------------------------------------------------- F13–F16 templates and signing tasks

    @Test
    public void f13_templatesAndShopAuthorisation() throws Exception {
        // Authorising writes corp_1 as shop 1's fdd_open_id, the same value openTaskCreate sets
        // directly.
        ContractListActivity list = openContracts("13900000002");
        TemplateListActivity templates = (TemplateListActivity) tap(list, "模版");
        waitForText("员工劳动合同");
        assertTrue(shows("门店合作协议"));
        FddWebViewActivity web = (FddWebViewActivity) tap(templates, "员工劳动合同");
        assertEquals("文档详情", header(web));
        assertTrue(page(web.findViewById(R.id.web_view)).contains("劳动合同.pdf"));
        back(web, templates);
        web = (FddWebViewActivity) tap(templates, "发起签约");
        assertEquals("开通电子签", header(web));
        tapLink(web.findViewById(R.id.web_view), "确认授权");
        assertEquals("corp_1", Backend.store().byId("shops", 1).optString("fdd_open_id"));
    }

    /**
     * The template fills the form. Clicking the current year opens the date picker, and picking 06
     * and 15 gives June 15 of this year. Actors are saved in row order: staff 2 first, then the
     * staff chosen for person1.
     */
    @Test
    public void f14_startSigningTask() throws Exception {
        TaskCreateActivity task = openTaskCreate("员工劳动合同");
        assertTrue(shows("保密协议.pdf"));
        assertTrue(shows("（2/50）"));
        assertTrue(shows("签署2"));
        FddWebViewActivity preview = (FddWebViewActivity) tap(task, "预览文档");
        assertEquals("文档详情", header(preview));
        back(preview, task);
        click(LocalDate.now().getYear() + "-");
        pick("06");
        pick("15");
        click("确定");
        String date = LocalDate.now().getYear() + "-06-15";
        assertTrue(shows(date));
        Activity person = participant(task, "person1");
        type(R.id.et_mobile, "13900000001");
        click("确定");
        waitFor(person::isFinishing);
        back(person, task);
        waitForText("张丽（13900000001）");
        type(R.id.et_name, "张丽劳动合同2027");
        click("发起签约");
        waitForText("发起成功");
        click("确定");
        assertTrue(task.isFinishing());
        JSONObject c = Backend.store().find("contracts", "name", "张丽劳动合同2027");
        assertEquals(date, c.optString("start_date"));
        JSONArray actors = c.optJSONArray("actors");
        assertEquals(2, actors.getJSONObject(0).optInt("staff_id"));
        assertEquals(1, actors.getJSONObject(1).optInt("staff_id"));
    }

    /**
     * With the default subject, the form first reports missing participants. After the subject is
     * cleared, the subject message wins, so the subject is checked before participants.
     */
    @Test
    public void f14_taskFormErrors() throws Exception {
        openTaskCreate("员工劳动合同");
        click("发起签约");
        waitForText("请设置参与方后再提交！");
        type(R.id.et_name, "");
        click("发起签约");
        waitForText("请输入任务主题");
    }

    /**
     * An empty mobile fails the format check and an unknown one fails the lookup. A typed name
     * replaces the looked-up one in the row.
     */
    @Test
    public void f15_personParticipant() throws Exception {
        TaskCreateActivity task = openTaskCreate("员工劳动合同");
        Activity person = participant(task, "person1");
        assertEquals("添加个人", text(R.id.tv_head));
        click("确定");
        waitForText("手机号格式不对");
        type(R.id.et_mobile, "13700000000");
        click("确定");
        waitForText("系统不存在该手机号，请换一个！");
        type(R.id.et_mobile, "13900000001");
        type(R.id.et_name, "小张");
        click("确定");
        waitFor(person::isFinishing);
        back(person, task);
        waitForText("小张（13900000001）");
    }

    /**
     * Choosing the owner's shop fills its mobile from the store. Switching to the Hangzhou shop
     * clears it, and a typed mobile is then kept.
     */
    @Test
    public void f16_shopParticipant() throws Exception {
        TaskCreateActivity task = openTaskCreate("门店合作协议");
        ActorCorpActivity corp = (ActorCorpActivity) participant(task, "corp2");
        click("确定");
        waitForText("请选择门店");
        view(R.id.et_name).performClick();
        waitForText("杭州市");
        pick("指尖姐姐·静安寺店");
        click("确定");
        TextView mobile = view(R.id.et_mobile);
        waitFor(() -> mobile.getText().toString().equals("13900000002"));
        view(R.id.et_name).performClick();
        pick("杭州市");
        pick("指尖姐姐·西湖店");
        click("确定");
        assertEquals("", mobile.getText().toString());
        type(R.id.et_mobile, "13900000009");
        click("确定");
        waitFor(corp::isFinishing);
        back(corp, task);
        waitForText("指尖姐姐·西湖店（13900000009）");
    }
}
