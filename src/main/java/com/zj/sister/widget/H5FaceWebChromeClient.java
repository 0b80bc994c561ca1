/*
 * Passes WebView camera and file-chooser requests through the hosting activity's permission flow
 * for H5 face verification. A camera request from a face-verify origin is held in a field while
 * the activity asks for permission, and enterTrtcFaceVerify grants it later. A file-chooser
 * request keeps its WebView, callback and params until enterOldModeFaceVerify hands them to the
 * face-verify SDK. Each new request overwrites the one held before, so only the latest is served.
 */
package com.zj.sister.widget;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zj.sister.activity.fdd.FddWebViewActivity;
import com.zj.sister.utils.WBH5FaceVerifySDK;

/**
 * H5 人脸核身的 WebChromeClient。
 * TRTC 模式：页面申请摄像头时先由 FddWebViewActivity 申请相机权限，再 enterTrtcFaceVerify 授权给页面；
 * 旧模式：页面选文件时先申请相机、录音、存储权限，再 enterOldModeFaceVerify 录制视频或拍照/选图。
 */
public class H5FaceWebChromeClient extends WebChromeClient {

    private final FddWebViewActivity activity;
    private PermissionRequest request;
    private WebView webView;
    private ValueCallback<Uri[]> filePathCallback;
    private FileChooserParams fileChooserParams;

    public H5FaceWebChromeClient(FddWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // 只为人脸核身页面申请摄像头，其它页面按默认拒绝
        if (request.getOrigin() != null
                && WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(request.getOrigin().toString())) {
            // Held until enterTrtcFaceVerify runs, and the page waits on this request meanwhile.
            this.request = request;
            activity.requestCameraPermission();
        } else {
            super.onPermissionRequest(request);
        }
    }

    /**
     * 相机权限已有：把页面申请的资源授权给它
     */
    public void enterTrtcFaceVerify() {
        if (request != null) {
            // Grants every resource the page listed, then clears the field so a repeat call does
            // nothing.
            request.grant(request.getResources());
            request = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        this.webView = webView;
        this.filePathCallback = filePathCallback;
        this.fileChooserParams = fileChooserParams;
        activity.requestCameraAndSomePermissions();
        // Returning true takes over the chooser, so filePathCallback must be answered later, here
        // through enterOldModeFaceVerify.
        return true;
    }

    /**
     * 权限已有：人脸核身页面录制视频，其它页面拍照/选图
     */
    public void enterOldModeFaceVerify() {
        WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, activity, fileChooserParams);
    }
}
