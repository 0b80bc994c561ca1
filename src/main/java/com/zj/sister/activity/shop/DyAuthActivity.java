/*
 * Shows the Douyin authorization page for one task and shop inside a WebView. On start, the
 * task_id and shop_id extras are sent to DyPresenter.bindAccount. Its successObj callback supplies
 * the page URL in msg and instruction text in step. The instructions appear in a dialog first,
 * then the WebView is configured and loads the URL.
 */
package com.zj.sister.activity.shop;

import android.content.pm.ApplicationInfo;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityProtocolBinding;
import com.zj.sister.presenter.DyPresenter;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.widget.DialogModal;

import org.json.JSONObject;

//抖音授权
public class DyAuthActivity extends BaseActivity<DyPresenter, JSONObject> {
    private UiActivityProtocolBinding binding;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiActivityProtocolBinding.inflate(getLayoutInflater());
        binding.toolbar.tvHead.setText("抖音授权");
        // Pull-to-refresh is turned off but over-scroll drag stays on, so the container only gives
        // visual bounce around the WebView.
        binding.smartRefreshWidget.setEnableRefresh(false);
        binding.smartRefreshWidget.setEnableOverScrollDrag(true);
        return binding;
    }

    @Override
    public DyPresenter createPresenter() {
        return new DyPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // Both ids come from the bundle built by DayTaskActivity.onItemClick. ToolsUtils.optInt
        // reads them from the launching intent.
        int task_id = ToolsUtils.optInt(getIntent(), "task_id");
        int shop_id = ToolsUtils.optInt(getIntent(), "shop_id");
        presenter.bindAccount(task_id, shop_id);
    }

    @Override
    public void successObj(JSONObject obj) {
        String authUrl = obj.optString("msg");
        String step = obj.optString("step");
        // The regex turns a literal backslash-n sequence into a real newline. For example, the
        // text "1.open\n2.log in" with a literal backslash becomes two lines in the dialog.
        DialogModal.showWarn(this, step.replaceAll("\\\\n", "\n"))
                .setTitle("授权步骤").setPositive("已了解")
                .setDialogCode(-999).setTextAlignment(2).show();
        //设置 WebView 属性，能够执行 Javascript 脚本
        final WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With no caching, each load fetches the authorization page fresh from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // 以桌面浏览器的身份加载页面
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");

        binding.webView.loadUrl(authUrl);
        // Remote debugging of WebView contents is enabled only when the installed build is marked
        // debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        binding.webView.setWebViewClient(new WebViewClient());
        // A WebChromeClient is installed so JavaScript alerts get the default handling. The
        // override only delegates to super.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
    }
}
