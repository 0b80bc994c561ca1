/*
 * Backs a WebView file chooser by answering each file request with a front-camera video, a photo
 * or a gallery image. recordVideoForApi21 stores the page's callback. For face-verification pages
 * it starts video capture with request 17; for other pages it shows a camera/gallery/cancel popup
 * that starts request 1 or 2. The activity result must then reach receiveH5FaceVerifyResult for
 * 17, or receivePhotoResult for 1, 2 and 3, which deliver URIs to the stored callback and clear
 * it. The single shared instance keeps the activity, the pending callbacks, the camera file path
 * and the popup between these calls, so setWebViewSettings must run before the popup or camera is
 * used.
 */
package com.zj.sister.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.zj.sister.activity.fdd.FddWebViewActivity;
import com.zj.sister.databinding.UiDialogThreeBinding;
import com.zj.sister.widget.picker.BottomPopup;

import java.io.File;

/**
 * h5人脸识别
 */

public class WBH5FaceVerifySDK {
    /**
     * Process-wide singleton. It holds the activity passed to setWebViewSettings until another
     * call replaces it.
     */
    private static WBH5FaceVerifySDK instance;
    private FddWebViewActivity activity;
    public static final int VIDEO_REQUEST = 17;
    private String cameraFilePath;                        //相机拍照文件
    private ValueCallback<Uri> mUploadMessage;            //表单回调
    private ValueCallback<Uri[]> mUploadCallbackAboveL;   //表单回调
    /**
     * Built lazily by showBottomDialog for the stored activity and dropped when the activity
     * changes.
     */
    private BottomPopup<View> popup;


    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }

        return instance;
    }

    private WBH5FaceVerifySDK() {
    }

    /**
     * 设置WebSettings的细节
     */
    public void setWebViewSettings(FddWebViewActivity activity, WebView webView, Context context) {
        if (null == webView) {
            return;
        }
        // The popup was inflated from the previous activity's layout inflater, so it is dropped
        // here and rebuilt for the new activity on next use.
        if (this.activity != activity) {
            popup = null;
        }
        this.activity = activity;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Fixes text scaling at 100% so that page text does not follow the system font size
        // setting.
        webSettings.setTextZoom(100);
        // 设置允许访问文件数据
        webSettings.setAllowFileAccess(true);

        // 自适应屏幕，采用合适的布局方案
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // 不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        // 设置缓存
        webSettings.setDatabaseEnabled(true);
        // 开启Dom缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Removes a JavaScript interface name that some older system WebViews register on their
        // own.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        //原始UA
        String userAgent = webSettings.getUserAgentString();

        //追加UA标记（app_embed，表示集成内嵌H5页面）
        userAgent += " app_embed";

        //追加跨平台标识（webank/h5face，表示集成微众的H5人脸核身SDK）
        userAgent += ";webank/h5face";

        //SDK版本号
        userAgent += ";webank/1.0";
        webSettings.setUserAgentString(userAgent);
    }

    /**
     * 回调函数接收返回结果
     */
    public void receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent intent) {
        // Only the video request (17) is handled here; photo and gallery results go through receivePhotoResult.
        // Each pending callback must receive exactly one value, so it is released right after
        // delivery. A cancelled or empty result delivers null.
        if (requestCode == VIDEO_REQUEST) {
            // With no pending callback there is nothing to deliver, which also covers a result
            // that arrives after the callback was already answered.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }

            Uri uri = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
            }
            Uri[] results = uri == null ? null : new Uri[]{uri};

            // The array callback wins when both callbacks are set. Because of the early return
            // above, the else branch runs only with mUploadMessage set.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(results);
                setmUploadCallbackAboveL(null);
            } else {
                mUploadMessage.onReceiveValue(uri);
                setmUploadMessage(null);
            }
        }
    }

    /**
     * 人脸核身页面时录制视频，其他页面弹出拍照/选图对话框
     *
     * @param view       ：webView
     * @param filePathCb ：返回的文件uri回调
     * @param activity   ：用于启动录制的Activity
     */
    public void recordVideoForApi21(WebView view, ValueCallback<Uri[]> filePathCb,
                                           Activity activity, WebChromeClient.FileChooserParams fileChooserParams) {
        // Both branches store the callback first. The face-verification check only decides whether
        // video capture starts at once or the popup lets the user choose.
        if (isTencentH5FaceVerify(view.getUrl())) {
            setmUploadCallbackAboveL(filePathCb);
            //调起摄像头 方法
            recordVideo(activity);
        } else {
            setmUploadCallbackAboveL(filePathCb);
            showBottomDialog();
        }
    }

    /**
     * 获取视频 代码
     */
    private void recordVideo(Activity caller) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // In MediaStore, quality 1 requests high-quality video.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 限制开启前置摄像头
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);

            // If starting the capture throws, for example because no app can take the intent, the
            // catch answers the pending callback with null through clearMessage, so the page is
            // not left waiting.
            caller.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (Exception e) {
            clearMessage();
        }
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> mUploadCallbackAboveL) {
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
    }

    public boolean isTencentH5FaceVerify(String url) {
        try {
            String sub = url.split("//")[1].split("\\.")[0];
            if (sub.contains("kyc") || sub.contains("ida")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private void showBottomDialog() {
        // Built once per stored activity; later calls for the same activity reuse it.
        if (popup == null) {
            // The listeners refer to the popup field, which is assigned below before the popup can
            // be shown or clicked.
            final UiDialogThreeBinding popupBinding = UiDialogThreeBinding.inflate(activity.getLayoutInflater());

            popupBinding.tvCamera.setOnClickListener(view -> {
                takePhoto();
                popup.dismiss();
            });

            popupBinding.tvPhoto.setOnClickListener(view -> {
                selectPic();
                popup.dismiss();
            });

            // Cancelling answers the pending callback with null.
            popupBinding.tvCancel.setOnClickListener(view -> {
                clearMessage();
                popup.dismiss();
            });
            popup = new BottomPopup<View>(activity, false) {
                @Override
                protected View makeContentView() {
                    return popupBinding.getRoot();
                }
            };
        }

        popup.show();
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A millisecond timestamp prefix gives each shot its own name, e.g.
        // 1700000000000upload.jpg.
        String fileName = System.currentTimeMillis() + "upload.jpg";

        // Kept in the field because a camera app given EXTRA_OUTPUT may return no data, and
        // receivePhotoResult then builds the URI from this path.
        cameraFilePath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + fileName;
        File file = new File(cameraFilePath);
        // The authority must match a FileProvider the app declares, and the folder must be one
        // that provider exposes; otherwise getUriForFile throws.
        Uri imageUri = FileProvider.getUriForFile(activity, "com.zj.sister.provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 is one of the codes receivePhotoResult treats as a camera result.
        activity.startActivityForResult(intent, 1);
    }

    private void selectPic() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 2 selects the gallery branch of receivePhotoResult.
        activity.startActivityForResult(Intent.createChooser(i, "Image Chooser"), 2);
    }

    /**
     * Answers every pending callback with null and clears it; this is used for cancel and for
     * failed launches. With nothing pending it does nothing.
     */
    public void clearMessage() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * 处理拍照（1、3）和选图（2）的返回结果
     */
    public void receivePhotoResult(int requestCode, int resultCode, Intent data) {

        // With no pending callback there is nothing to deliver.
        if (mUploadMessage == null && mUploadCallbackAboveL == null) {
            return;
        }
        // Any result other than OK, including a user cancel, is reported as null.
        if (resultCode != Activity.RESULT_OK) {
            clearMessage();
            return;
        }
        // Codes 1 and 3 are both handled as camera results.
        if (requestCode == 1 || requestCode == 3) {
            Uri uri = null;
            if (data == null || data.getData() == null) {
                //部分手机返回的data.getData() 会空
                uri = null;
            } else {
                uri = data.getData();
            }
            //部分手机返回的uri为null,因为设置了EXTRA_OUTPUT,所以此处需要传入已存在的
            if (uri == null) {
                File file = new File(cameraFilePath);
                uri = FileProvider.getUriForFile(activity, "com.zj.sister.provider", file);
            }
            // Only one callback is answered, and the array callback takes precedence.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                mUploadCallbackAboveL = null;
            } else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                }
            }
        } else if (requestCode == 2) {
            Uri selectedImageUri = null;
            if (data != null) {
                selectedImageUri = data.getData();
            }
            // For the array callback, onActivityResultAboveL parses the intent, so several picked
            // images can be delivered.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(selectedImageUri);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Starts with an empty array rather than null, so a missing intent delivers no files. ClipData
     * items fill the array first, but a non-null data string replaces them with a single URI; e.g.
     * a clip of three items plus a data string gives one URI.
     */
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = new Uri[]{};
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Reached only when mUploadCallbackAboveL is set, because receivePhotoResult checks it
        // before calling.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }
}
