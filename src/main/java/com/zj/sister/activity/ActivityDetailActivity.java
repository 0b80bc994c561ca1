/*
 * Shows one activity's poster page and drives joining, invite-code help and sharing of a page
 * snapshot. The id from the intent is fetched through JoinPresenter. successObj(JSONObject) keeps
 * the reply in jsonData and renders it into webView as generated HTML, with either a prize banner
 * when already joined or the join button. Tapping a banner item reveals the hidden invite-code box
 * in that page, then snapshots the WebView into snapBitmap, which a long press can send through
 * WeChat or save to the album. Join and help results come back through the tagged successObj, and
 * the help-success overlay in successView calls back through postMessage.
 */
package com.zj.sister.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zj.sister.R;
import com.zj.sister.adapter.ActivityDetailAdapter;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityActivityDetailBinding;
import com.zj.sister.databinding.UiDialogInputBinding;
import com.zj.sister.databinding.UiViewBottomSheetBinding;
import com.zj.sister.network.Const;
import com.zj.sister.network.ResponseEntityToModule;
import com.zj.sister.presenter.JoinPresenter;
import com.zj.sister.utils.FileUtils;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UiFactory;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.dialog.DialogManager;
import com.zj.sister.widget.dialog.DialogView;
import com.zj.sister.wxapi.WXApiRequestHandler;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDetailActivity extends BaseActivity<JoinPresenter, JSONObject> implements AdapterView.OnItemClickListener {
    private UiActivityActivityDetailBinding binding;
    /**
     * Invite-code form, inflated once in provideContentView and reused as the content of
     * dialogForm.
     */
    private UiDialogInputBinding bindForm;
    private UiViewBottomSheetBinding sheetBinding;
    /**
     * Created on the first tv_btn click and reused afterwards; null until then.
     */
    private DialogView dialogForm;
    /**
     * True once successView has been given the success overlay HTML, after which the overlay is
     * only reloaded.
     */
    private boolean alreadyLoaded;
    private BottomSheetDialog sheetDialog;
    /**
     * Last detail reply; joinTeam, loadActivityInfo and the success overlay read it, so it is null
     * until the first successObj(JSONObject).
     */
    private JSONObject jsonData;
    /**
     * Cached WebView snapshot; built once by showLocalImage and used by every later share or save.
     */
    private Bitmap snapBitmap;
    /**
     * Activity id from the a_id extra, used to refetch the detail and to submit invite codes.
     */
    private int a_id;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        this.binding = UiActivityActivityDetailBinding.inflate(getLayoutInflater());
        this.bindForm = UiDialogInputBinding.inflate(getLayoutInflater());
        this.bindForm.tvTitle.setText("我要助力");
        this.bindForm.etInput.setHint("请输入6位字符邀请码");
        this.bindForm.etInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        this.bindForm.tvSub.setVisibility(View.GONE);
        this.bindForm.tvEnd.setText("取消");
        // Only the page's own buttons get listeners here; the form's submit and cancel buttons are
        // wired when the dialog is first created in clickListener.
        this.setOnClickListenerView(this.binding.tvAction, this.binding.tvBtn, this.binding.imageClose);
        return this.binding;
    }

    @Override
    protected void initAllMembersView() {
        // Reads the a_id extra that ActivityActivity puts in its bundle, then requests the detail
        // straight away.
        this.a_id = ToolsUtils.optInt(this.getIntent(), "a_id");
        this.presenter.getActivityDetail(a_id);
        // successView hosts the help-success overlay, whose buttons call sendMsg, so JavaScript
        // has to be on before that page runs.
        this.binding.successView.getSettings().setJavaScriptEnabled(true);
        this.binding.successView.getSettings().setUseWideViewPort(true);
        this.binding.successView.getSettings().setLoadWithOverviewMode(true);
        this.binding.successView.getRootView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public JoinPresenter createPresenter() {
        return new JoinPresenter();
    }

    /**
     * Renders a detail reply; it runs on the first load and again on the refetch after a
     * successful join, rebuilding the page each time.
     */
    @Override
    public void successObj(JSONObject item) {
        this.jsonData = item;
        this.binding.toolbar.tvHead.setText(this.jsonData.optString("title"));
        StringBuilder content = loadActivityInfo();
        this.binding.webView.loadDataWithBaseURL("", content.toString(), "text/html", "UTF-8", null);
        // A join object means the user already takes part, so prizes go into the banner; any other
        // join value, including a missing one, shows the join button instead.
        if (this.jsonData.opt("join") instanceof JSONObject) {
            JSONArray array = this.jsonData.optJSONArray("prize");
            // With no prizes the banner keeps whatever visibility it already had.
            if (array != null && array.length() > 0) {
                this.binding.banner.setVisibility(View.VISIBLE);
                ArrayList<JSONObject> list = ResponseEntityToModule.optList(array, JSONObject.class);
                this.binding.banner.setAdapter(new ActivityDetailAdapter(list, this));
            }
        } else {
            this.binding.tvAction.setText("我要参与");
            this.binding.tvAction.setVisibility(View.VISIBLE);
        }
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.getSettings().setUseWideViewPort(true);
        this.binding.webView.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Builds the poster page: a full-size poster image plus a white box holding the QR code and
     * the code text, but only when join is an object with a non-empty round_str. The box starts
     * with display:none and is toggled later by switchRect, which relies on it being the first
     * element of class rect.
     */
    private StringBuilder loadActivityInfo() {
        StringBuilder content = new StringBuilder();
        content.append("<html><head><style>.rect{position:absolute;bottom:120px;width:86%;");
        content.append("left:7%;height:260px;background:white;border-radius:30px;}.rect");
        content.append(">img{height:230px;margin:15px 30px;}.rect>span{position:absolute;");
        content.append("font-size:46px;right:50px;line-height:100px;margin-top:30px;");
        content.append("text-align:center;font-weight:900;}</style></head><body style='margin:0;padding:0'>");
        content.append(MessageFormat.format("<img style='width:100%;height:100%;' src={0}>", Const.getUrl(this.jsonData.optString("poster_url"))));
        Object obj = this.jsonData.opt("join");
        if (obj instanceof JSONObject) {
            String extra, qr_code;
            JSONObject json = (JSONObject) obj;
            extra = json.optString("round_str");
            if (!StringUtil.isEmpty(extra)) {
                content.append("<div class='rect' style='display:none'>");
                qr_code = json.optString("qr_code");
                content.append(MessageFormat.format("<img src={0}>", Const.getUrl(qr_code)));
                extra = MessageFormat.format("<span>邀请码：{0}<br>长按保存图片</span></div>", extra);
                content.append(extra);
            }
        }
        content.append("</body></html>");
        return content;
    }

    /**
     * Dispatches by view id; submit_btn and tv_end only arrive here after the form dialog exists,
     * since their listeners are set when it is created.
     */
    @Override
    protected void clickListener(View v) {
        int vid = v.getId();
        if (R.id.tv_action == vid) {
            this.joinTeam();
        } else if (R.id.tv_btn == vid) {
            // A logged-out user is sent to login instead of seeing the invite form.
            if (!UserUtil.isLogin()) {
                this.loginActivity();
            } else if (dialogForm == null) {
                dialogForm = DialogManager.getInstance().initView(this, bindForm.getRoot());
                dialogForm.setCancelable(false);
                this.setOnClickListenerView(bindForm.submitBtn, bindForm.tvEnd);
                DialogManager.getInstance().show(dialogForm);
            } else {
                DialogManager.getInstance().show(dialogForm);
            }
        } else if (R.id.submit_btn == vid) {
            this.hideSoftMethod(bindForm.submitBtn);
            String s = bindForm.etInput.getString();
            // Only an empty code is rejected here; any other text is sent together with a_id.
            if (StringUtil.isEmpty(s)) {
                this.toast("请填写邀请码！");
            } else {
                this.presenter.helpJoinActivity(this.a_id, s);
            }
        } else if (R.id.tv_end == vid) {
            // dialogForm is non-null here because tv_end only gets its listener when the dialog is
            // created.
            this.dialogForm.dismiss();
        } else if (R.id.image_close == vid) {
            // Undoes onItemClick: hides the invite box in the page again, closes the snapshot
            // panel and brings the banner back.
            this.switchRect("none");
            this.binding.rlPart.setVisibility(View.GONE);
            this.binding.banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires login and a loaded jsonData, whose id is sent to joinActivity while the loading
     * dialog shows.
     */
    private void joinTeam() {
        if (!UserUtil.isLogin()) {
            loginActivity();
        } else {
            this.showDialog();
            this.presenter.joinActivity(jsonData.optInt("id"));
        }
    }

    /**
     * Banner tap: shows the invite box inside the poster page and hides the banner, then waits
     * 1200 ms so the WebView can redraw before showLocalImage snapshots it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!UserUtil.isLogin()) {
            loginActivity();
            return;
        }
        this.showDialog();
        this.binding.banner.setVisibility(View.GONE);
        this.switchRect("block");
        this.postDelayed(this::showLocalImage, 1200);
    }

    /**
     * Runs a one-off script that sets the display style of the first rect element to mode, "block"
     * or "none". If the page has no rect box, the script fails inside the WebView and nothing
     * happens on the Java side, since no result callback is given.
     */
    private void switchRect(String mode) {
        StringBuilder script = new StringBuilder();
        script.append("(function() {");
        script.append("document.getElementsByClassName('rect')[0].style.display='").append(mode).append("';");
        script.append("})()");
        this.binding.webView.evaluateJavascript(script.toString(), null);
    }

    /**
     * Tag 0 with a non-empty object hides the join button and refetches the detail, so the page
     * switches to its joined form; an empty object just closes dialogs. Any other tag closes the
     * invite form and shows the help-success overlay.
     */
    @Override
    public void successObj(JSONObject jsonData, int tag) {
        if (tag == 0) {
            if (jsonData.length() > 0) {
                this.binding.tvAction.setVisibility(View.GONE);
                this.presenter.getActivityDetail(this.a_id);
            } else {
                this.dismissAllDialog();
            }
        } else {
            this.dialogForm.dismiss();
            this.showHelpSucceedAnimation();
        }
    }

    /**
     * Builds the overlay HTML only once, so its final button follows jsonData's join value at that
     * moment and a later join does not change it. Later calls only show and reload the page, which
     * replays the flip animation.
     */
    private void showHelpSucceedAnimation() {
        if (!this.alreadyLoaded) {
            this.alreadyLoaded = true;
            StringBuilder content = new StringBuilder();
            content.append("<html><head><meta name='viewport' content='width=device-width, ");
            content.append("initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>");
            // sendMsg forwards button taps to postMessage through the bridge object registered
            // below.
            content.append("<script>function sendMsg(str){bridge.postMessage(str);}</script><style>");
            content.append(".help__succeed{width:100%;height:100%;position:fixed;top:0;background:#2928296b;z-index:9999;}.content__display{position:relative;margin-top:-250px;width:100%;}");
            content.append(".content__flex{width:100%;height:100%;display:flex;justify-content:center;align-items:center;position:relative;}.bg{height:50%;position:relative;");
            content.append("z-index:2;top:0;}.conter__text{width:90%;margin-top:20%;border-radius:10px;position:absolute;z-index:3;top:0;left:50%;transform:translateX(-50%);padding-top:2px;}");
            content.append(".conter__text img{display:block;width:60px;height:60px;margin:0 auto;border-radius:50%;border:5px solid #fff;margin-top:20px;}.conter__text .title{font-size:20px;text-align:center;");
            content.append("color:#fff;font-weight:bold;margin-top:10px;}.conter__text span{color:red;padding-right:10px;}.conter__text span:nth-child(2){padding-left:10px;}.Bottom__key{width:50%;");
            content.append("height:40px;line-height:40px;opacity:1;border-radius:24px;background:linear-gradient(90deg, rgba(255, 149, 0, 1) 1.45%, rgba(248, 45, 0, 0.705) 100%);");
            content.append("box-shadow:0px 2px 4px rgba(247, 58, 3, 0.28);color:#fff;text-align:center;font-size:15px;font-weight:bold;margin:0 auto;margin-top:-50px;position:relative;z-index:999;}");
            content.append(".Offs{width:30px;height:30px;position:absolute;right:25px;top:50px;z-index:999;}.rotate-scale-down-ver{-webkit-animation:rotate-scale-down-ver 1.5s linear both;");
            content.append("animation:rotate-scale-down-ver 1.5s linear both;}@-webkit-keyframes rotate-scale-down-ver{0%{-webkit-transform:scale(1) rotateY(0);transform:scale(1) rotateY(0);}50%{-webkit-transform:scale(0.5) ");
            content.append("rotateY(180deg);transform:scale(0.5) rotateY(180deg);}100%{-webkit-transform:scale(1) rotateY(360deg);transform:scale(1) rotateY(360deg);}}@keyframes rotate-scale-down-ver");
            content.append("{0%{-webkit-transform:scale(1) rotateY(0);transform:scale(1) rotateY(0);}50%{-webkit-transform:scale(0.5) rotateY(180deg);transform:scale(0.5) rotateY(180deg);}100%{");
            content.append("-webkit-transform:scale(1) rotateY(360deg);transform:scale(1) rotateY(360deg);}}</style></head><body style='margin:0;padding:0;'><div class='help__succeed'><div class='content__flex'><div");
            // Icons are inlined as base64 data URIs, so the page needs no base URL to show them.
            content.append(" class='content__display'><div class='rotate-scale-down-ver'><img class='Offs' onclick=sendMsg('close') src='data:image/png;base64,").append(ToolsUtils.getImageAsBase64(this, R.mipmap.clear_icon)).append("'/>");
            content.append("<img class='bg' src='data:image/png;base64,").append(ToolsUtils.getImageAsBase64(this, R.mipmap.icon_bargain)).append("'/><div class='conter__text'>");
            content.append("<img src='http://wx.qlogo.cn/mmhead/placeholder/0'/>");
            content.append("<div class='title'><span>恭喜</span>您助力成功</div><div class='title'><span>谢谢</span>您帮我<span>助力</span>活动</div>");
            // Joined users get a button that sends succeed, which only closes the overlay; others
            // get one that sends join, which starts joinTeam.
            if (this.jsonData.opt("join") instanceof JSONObject) {
                content.append("</div></div><div class='Bottom__key' onclick=sendMsg('succeed')>助力成功</div>");
            } else {
                content.append("</div></div><div class='Bottom__key' onclick=sendMsg('join')>我也要参与</div>");
            }
            content.append("</div></div></div></body></html>");
            this.binding.successView.setVisibility(View.VISIBLE);
            this.binding.successView.setBackgroundColor(Color.TRANSPARENT);
            this.binding.successView.loadDataWithBaseURL("", content.toString(), "text/html", "UTF-8", null);
            // The name bridge must match the bridge.postMessage call in the page script.
            this.binding.successView.addJavascriptInterface(this, "bridge");
        } else {
            this.binding.successView.setVisibility(View.VISIBLE);
            this.binding.successView.reload();
        }
    }

    /**
     * Called from page JavaScript, which runs off the main thread, so the view changes are posted
     * rather than done here. Every message hides the overlay; only join also starts joinTeam, so
     * close and succeed end up the same.
     */
    @JavascriptInterface
    public void postMessage(String msg) {
        this.postDelayed(() -> {
            binding.successView.setVisibility(View.GONE);
            if ("join".equals(msg)) {
                joinTeam();
            }
        });
    }

    /**
     * Closes the loading dialog, then snapshots the WebView once and shows it in ivPic; later
     * calls only reopen the panel with the cached bitmap. If the WebView is not measured yet
     * (width or height 0), nothing is shown and the next tap tries again.
     */
    private void showLocalImage() {
        this.dismissAllDialog();
        if (this.snapBitmap == null) {
            int width = this.binding.webView.getMeasuredWidth();
            int height = this.binding.webView.getMeasuredHeight();
            if (width > 0 && height > 0) {
                // RGB_565 drops alpha and uses 2 bytes per pixel, so a 1080×1920 view takes about
                // 4.1 MB.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                this.binding.webView.draw(canvas);
                // Fits the image to M_SCREEN_WIDTH minus 100 dp and keeps its aspect ratio: with
                // 1080 px, 100 dp = 300 px and a 1080×1920 WebView, scale is 780/1080 ≈ 0.722 and
                // the height is ≈ 1386 px.
                float scale = (float) (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(this, 100)) / width;
                this.binding.ivPic.getLayoutParams().height = (int) (scale * height);
                this.binding.ivPic.setImageBitmap(bitmap);
                this.binding.rlPart.setVisibility(View.VISIBLE);
                this.binding.ivPic.setOnLongClickListener(v -> {
                    handleLongPress();
                    return true;
                });
                this.snapBitmap = bitmap;
            }
        } else {
            this.binding.rlPart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the bottom sheet with its two options on first use and reuses it on every later long
     * press.
     */
    public void handleLongPress() {
        if (this.sheetDialog == null) {
            this.sheetBinding = UiViewBottomSheetBinding.inflate(getLayoutInflater());
            this.sheetDialog = new BottomSheetDialog(this);
            this.sheetDialog.setContentView(sheetBinding.getRoot());
            String[] values = {"发送给朋友", "保存到手机"};
            for (int i = 0; i < 2; i++) {
                AppCompatRadioButton btn = UiFactory.createRadioButton(this, i, values[i]);
                this.sheetBinding.rgTab.addView(btn, RadioGroup.LayoutParams.MATCH_PARENT, ToolsUtils.dp2px(this, 50));
            }
            this.sheetBinding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
                // clearCheck below fires this listener again with -1, and this guard ignores that
                // call; a real pick passes its checked id on as the share action.
                if (checkedId >= 0) {
                    sheetDialog.dismiss();
                    // Clearing the check lets the same option fire again the next time the sheet
                    // opens.
                    sheetBinding.rgTab.clearCheck();
                    shareLocalImage(checkedId);
                }
            });
            sheetBinding.tvCancel.setOnClickListener(v -> sheetDialog.dismiss());
        }
        this.sheetDialog.show();
    }

    /**
     * Does nothing without a snapshot. An action below 1 goes to WeChat, where only 0 actually
     * sends; an action of 1 or more saves to the album as ZJ plus the current millis plus .jpg. A
     * missing WeChat app is thrown as an exception so it goes through the same catch as save
     * failures, whose message shows in a warning dialog.
     */
    private void shareLocalImage(int action) {
        if (this.snapBitmap != null) {
            try {
                if (action < 1) {
                    if (WXApiRequestHandler.isWXAppInstalled(this)) {
                        if (action == 0) {
                            if (!WXApiRequestHandler.sendBitmapRequest(this, this.snapBitmap, null)) {
                                // A false return from the send shows a retry toast rather than the
                                // warning dialog.
                                this.toast("发送失败，请稍后重试");
                            }
                        }
                    } else {
                        throw new RuntimeException("请先安装微信！");
                    }
                } else {
                    String fileName = "ZJ" + System.currentTimeMillis() + ".jpg";
                    FileUtils.saveBitmapToAlbum(this, this.snapBitmap, fileName);
                    this.showToast("保存成功", 1500);
                }
            } catch (Exception e) {
                this.postDelayed(() -> DialogModal.showWarn(this, e.getMessage()).show());
            }
        }
    }
}
