/*
 * Shows a signing web page, taken from the "webUrl" intent extra, in a WebView and fits the native
 * toolbar to each page title. The chrome client's title callback feeds onChangedWebTitle, which
 * shows or hides the toolbar, renames some titles and closes the screen on "loading"; snap_title
 * carries state between these callbacks. The camera, audio and storage permissions for face
 * verification start in requestCameraPermission or requestCameraAndSomePermissions. Each either
 * enters verification at once or asks for the permissions, and onRequestPermissionsResult resumes
 * or offers the app settings screen. Coming back from settings re-runs the same check through
 * onActivityResult.
 */
package com.zj.sister.activity.fdd;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityFddWebBinding;
import com.zj.sister.presenter.fdd.SignPresenter;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.WBH5FaceVerifySDK;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.H5FaceWebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FddWebViewActivity extends BaseActivity<SignPresenter, JSONObject> {

    /**
     * Each code serves twice: as the runtime permission request code and as the request code for
     * the settings screen, so both result callbacks can tell which check to repeat.
     */
    private static final int PERMISSION_QUEST_CAMERA_RECORD_VERIFY = 11;
    private static final int PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12;
    private UiActivityFddWebBinding binding;
    private H5FaceWebChromeClient webChromeClient;
    /**
     * Set when a page titled "手绘签名" is seen and cleared by the next "文档详情" title.
     */
    private boolean snap_title = false;

    @Override
    protected ViewBinding provideContentView() {
        setStatusBar(R.color.white);
        binding = UiActivityFddWebBinding.inflate(getLayoutInflater());
        binding.tvHead.setText("在线签约");
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        // Both TemplateListActivity and TaskCreateActivity put the page address under this
        // "webUrl" key.
        String webUrl = ToolsUtils.optString(getIntent(), "webUrl");
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // Keeps the parent's title handling and also forwards every received title to the toolbar
        // logic.
        webChromeClient = new H5FaceWebChromeClient(this) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onChangedWebTitle(title);
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
        // The SDK applies its WebView settings here, before loadUrl, so the first page already
        // loads with them.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(this, binding.webView, getApplicationContext());
        binding.webView.loadUrl(webUrl);
    }

    private void onChangedWebTitle(String subTitle) {
        switch (subTitle) {
            case "登录":
            case "人脸验证":
            case "刷脸结果":
            case "请选择加入的企业":
                binding.toolbar.setVisibility(View.VISIBLE);
                break;
            case "loading":
                // Returns rather than breaks, so the closing screen never writes the title.
                finishActivity(); // 关闭当前界面
                return;
            case "文档签署":
            case "文档填写":
            case "文档详情":
            case "填写完成":
            case "开通电子签":
            case "签署完成":
            case "无权访问签署":
                binding.toolbar.setVisibility(View.VISIBLE);
                break;
            case "任务详情":
                binding.toolbar.setVisibility(View.VISIBLE);
                // The page title is replaced before it reaches the flag checks and the header text
                // below.
                subTitle = "签约详情";
                break;
            case "签署任务预览":
                binding.toolbar.setVisibility(View.VISIBLE);
                // Mapped to "文档详情", so the snap_title check below also applies to this page.
                subTitle = "文档详情";
                break;
            // "手绘签名" also lands here, so its toolbar is hidden while its title is still recorded
            // below.
            default:
                // 其它页面不显示标题栏
                binding.toolbar.setVisibility(View.GONE);
                break;
        }
        // 记录进入过手绘签名页面
        if (subTitle.equals("手绘签名") && !snap_title) {
            snap_title = true;
        }

        // 手绘签名后回到文档详情时，标题显示为：文档签署
        if (subTitle.equals("文档详情") && snap_title) {
            snap_title = false;
            binding.tvHead.setText("文档签署");
        } else {
            binding.tvHead.setText(subTitle);
        }
    }

    /**
     * Code 17 carries the face verification result. The two permission codes come back from the
     * settings screen opened by showWarningDialog and re-run the permission check. Every other
     * code goes to the SDK's receivePhotoResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17：人脸核身结果回调
        if (requestCode == WBH5FaceVerifySDK.VIDEO_REQUEST) {
            WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
        } else if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            // 开始人脸识别
            requestCameraPermission();
        } else if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY) {
            // 开始人脸识别
            requestCameraAndSomePermissions();
        } else {
            WBH5FaceVerifySDK.getInstance().receivePhotoResult(requestCode, resultCode, data);
        }
    }

    /**
     * 请求 TRTC 人脸识别的相机权限
     */
    public void requestCameraPermission() {
        // The TRTC path needs the camera only.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
        } else {
            webChromeClient.enterTrtcFaceVerify();
        }
    }

    /**
     * 请求 旧版人脸识别权限
     */
    public void requestCameraAndSomePermissions() {
        // Verification starts at once only if all three permissions are held; the third is
        // READ_MEDIA_IMAGES from Android 13 (TIRAMISU) on and READ_EXTERNAL_STORAGE below it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            webChromeClient.enterOldModeFaceVerify();
        } else {
            // The order camera, audio, storage matters, because onRequestPermissionsResult reads
            // grantResults by index 0, 1 and 2.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.RECORD_AUDIO);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]),
                    PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are checked in request order, and the first denied permission picks the message
        // shown.
        if (requestCode == PERMISSION_QUEST_CAMERA_RECORD_VERIFY) {
            // An empty result array, as on an interrupted request, leaves the screen unchanged.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                            // 开始人脸识别流程
                            webChromeClient.enterOldModeFaceVerify();
                        } else {
                            // shouldShowRequestPermissionRationale returns false after a "don't
                            // ask again" denial, and only the settings screen can grant the
                            // permission then. A true value sends the user to askPermissionError,
                            // which closes the screen.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    permissions[2])) {
                                Toast.makeText(this, "请前往设置->应用->权限中打开存储权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                                showWarningDialog(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                            } else {
                                askPermissionError();
                            }
                        }
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.RECORD_AUDIO)) {
                            Toast.makeText(this, "请前往设置->应用->权限中打开录制权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                            showWarningDialog(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                        } else {
                            askPermissionError();
                        }
                    }
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        Toast.makeText(this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                        showWarningDialog(PERMISSION_QUEST_CAMERA_RECORD_VERIFY);
                    } else {
                        askPermissionError();
                    }
                }
            }
        } else if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            if (grantResults.length > 0) {
                // 开始人脸识别
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    webChromeClient.enterTrtcFaceVerify();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    // 提示用户开启权限
                    showWarningDialog(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                } else {
                    askPermissionError();
                }
            }
        }
    }

    /**
     * 权限拒绝处理
     */
    private void askPermissionError() {
        Toast.makeText(this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show();
        // Besides the toast, a denial the user may still retry closes the screen.
        finishActivity();
    }

    /**
     * The positive button opens app settings with the same request code, so onActivityResult
     * repeats the matching permission check on return. The negative button closes the screen.
     */
    private void showWarningDialog(int requestCode) {
        DialogModal.showModal(this,
                "请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                .setTitle("权限申请提示")
                .setPositiveClickListener(view -> enterSettingActivity(requestCode))
                .setNegativeClickListener(view -> finishActivity()).show();

    }

    private void enterSettingActivity(int requestCode) {
        Uri packageURI = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        // If no activity handles the app-details intent, nothing starts and the permission check
        // is not repeated.
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    public void onBackPressed() {
        // 标题栏隐藏时，优先让网页后退
        if (binding.toolbar.getVisibility() != View.VISIBLE
                && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


}
