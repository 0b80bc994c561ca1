/*
 * Callback given the file name and disk path when a download finishes.
 */
package com.zj.sister.widget.listener;

/**
 * 下载完成回调
 */
public interface DownloadListener {
    void onDownloadFinish(String fileName, String diskPath);
}
