/*
 * Keeps preload bookkeeping only: queued URLs with their page positions, and the set of them
 * counted as running. While scrolling, pausePreload stops new tasks from starting and drops
 * running ones at or behind the position; resumePreload lets new tasks start again and marks tasks
 * ahead of the position as running. Nothing is fetched, and getPlayUrl returns its input.
 */
package com.zj.sister.widget.dkplayer.cache;

import android.content.Context;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 视频预加载管理。没有可用的视频缓存库，这里不下载任何数据：只记下排队的地址和它们所在的
 * 页面位置，以及哪些任务处于加载中（当前页前方、滑动未暂停的）。播放时直接用原地址。
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;
    /**
     * 排队的预加载任务：地址 → 页面位置
     */
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();
    /**
     * 正在加载（未暂停）的地址
     */
    private final Set<String> mRunningTasks = new HashSet<>();
    /**
     * 滑动中为 false，新任务只排队不开始
     */
    private boolean mIsStartPreload = true;

    /**
     * The context argument is not used, and the single instance is created lazily under the class
     * lock.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager();
        }
        return sPreloadManager;
    }

    private PreloadManager() {
    }

    /**
     * 开始预加载
     *
     * @param rawUrl   原始地址
     * @param position 所在页面位置
     */
    public void addPreloadTask(String rawUrl, int position) {
        // A URL added twice keeps its first place in the order and takes the new position.
        mPreloadTasks.put(rawUrl, position);
        if (mIsStartPreload) {
            mRunningTasks.add(rawUrl);
        }
    }

    /**
     * 取消某个地址的预加载
     */
    public void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
        mRunningTasks.remove(rawUrl);
    }

    /**
     * 取消所有的预加载
     */
    public void removeAllPreloadTask() {
        mPreloadTasks.clear();
        mRunningTasks.clear();
    }

    /**
     * 滑动时暂停当前位置及滑动方向背后的预加载
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (Map.Entry<String, Integer> task : mPreloadTasks.entrySet()) {
            // A forward scroll at position 3 stops tasks at 0 to 3 and leaves 4 and up running,
            // while a reverse scroll stops 3 and up instead.
            if (isReverseScroll ? task.getValue() >= position : task.getValue() <= position) {
                mRunningTasks.remove(task.getKey());
            }
        }
    }

    /**
     * 滑动停止后恢复当前位置前方（按滑动方向）的预加载
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (Map.Entry<String, Integer> task : mPreloadTasks.entrySet()) {
            // Only tasks strictly ahead are restarted: forward at position 3 restarts 4 and up,
            // reverse restarts 0 to 2, so this method does not restart the current page.
            if (isReverseScroll ? task.getValue() < position : task.getValue() > position) {
                mRunningTasks.add(task.getKey());
            }
        }
    }

    /**
     * 播放地址：没有本地缓存，就是原始地址
     */
    public String getPlayUrl(String rawUrl) {
        return rawUrl;
    }
}
