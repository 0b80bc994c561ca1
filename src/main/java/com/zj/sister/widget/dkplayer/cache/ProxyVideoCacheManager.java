package com.zj.sister.widget.dkplayer.cache;

import android.content.Context;

/**
 * 视频缓存管理。没有可用的视频缓存库，视频直接按原地址播放（见 PreloadManager.getPlayUrl），
 * 本地不存任何缓存文件。
 */
public class ProxyVideoCacheManager {

    /**
     * 清除全部视频缓存：本地没有缓存文件，所以无事可做
     */
    public static void clearAllCache(Context context) {
    }
}
