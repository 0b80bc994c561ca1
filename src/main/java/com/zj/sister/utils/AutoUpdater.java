/*
 * Downloads an update package through the system DownloadManager and opens the package installer
 * when the download finishes. DownloadApk stores the version, registers a one-shot completion
 * receiver, then starts a thread running DownApkWork. That thread enqueues the request and saves
 * its id under "downloadId" through UserUtil. The receiver and installAPK read that id back, so
 * the saved key is the only link between the enqueue and the install.
 */
package com.zj.sister.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zj.sister.bean.AppVersion;

import java.io.File;

public class AutoUpdater {
    /**
     * Public and static, and assigned only when DownApkWork runs, so getDownloadUri depends on a
     * download having been enqueued first.
     */
    public static DownloadManager downloadManager;
    private final Context mContext;
    /**
     * Set by DownloadApk before the worker thread starts, because DownApkWork reads the URL and
     * version name from it.
     */
    private AppVersion version;
    private static final String saveFileName = "/mobileSafeGuard-release.apk";

    public AutoUpdater(Context context) {
        mContext = context;
    }

    /**
     * The receiver is registered before the download starts, so a completion broadcast can't
     * arrive before anything listens.
     */
    public void DownloadApk(AppVersion version) {
        this.version = version;
        // 下载完成后安装
        BroadcastReceiver done = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other downloads carry a different id and are ignored, and the
                // receiver stays registered; a broadcast with no id extra (-1) is treated as this
                // download.
                if (completedId != -1 && completedId != UserUtil.optLong("downloadId", -1)) return;
                // Unregistering first makes the receiver install at most once per DownloadApk
                // call.
                mContext.unregisterReceiver(this);
                installAPK();
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 a receiver flag is required, and the exported flag lets the system
        // download service deliver its broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mContext.registerReceiver(done, filter, Context.RECEIVER_EXPORTED);
        else mContext.registerReceiver(done, filter);
        new Thread(DownApkWork).start();
    }

    public void installAPK() {
        long downloadId = UserUtil.optLong("downloadId", -1);
        File downloadFile = getDownloadFile(mContext, downloadId);
        try {
            if (!downloadFile.exists()) {
                Log.d("tag", "downloadFile路径：" + downloadFile.getAbsolutePath());
                Log.d("tag", "安装包不存在");
                return;
            }
            Log.d("tag", "正在安装");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the start comes from a plain Context, which may not be an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri fileUri = FileProvider.getUriForFile(mContext, "com.zj.sister.provider", downloadFile);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Uri getDownloadUri(long downloadId){
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    private static File getDownloadFile(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File downloadFile = null;
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // Filtering by status means a download that is still running or has failed yields no
            // row.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloadManager.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String filePath = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(filePath)) {
                        downloadFile = new File(Uri.parse(filePath).getPath());
                    }
                }
                cur.close();
            }
        }
        return downloadFile;
    }

    private final Runnable DownApkWork = new Runnable() {
        @Override
        public void run() {
            Uri downloadUri = Uri.parse(version.getDownloadUrl());
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setVisibleInDownloadsUi(true); // 允许下载管理器显示下载进度
            //通知栏状态，可能是进行中，也可以下载完毕
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            //下载管理器显示下载项的名字
            request.setTitle("指尖姐姐" + version.getVersionName());
            //文件下载描述
            request.setDescription("正在下载更新...");
            //设置下载APK的类型
            request.setMimeType("application/vnd.android.package-archive");

            //Environment.DIRECTORY_DOWNLOADS：下载目录
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, saveFileName);

            Log.d("tag", Environment.DIRECTORY_DOWNLOADS + saveFileName);
            // Assigned here, so the static field that getDownloadUri uses is the same service that
            // produced the id.
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            //将下载任务加入下载列表，返回一个下载id
            long id = downloadManager.enqueue(request);
            // Persisted so the completion receiver and installAPK, which run later, can match and
            // find this download.
            UserUtil.putLong("downloadId", id);
        }
    };
}
