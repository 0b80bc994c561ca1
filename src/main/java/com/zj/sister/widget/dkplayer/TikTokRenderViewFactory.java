/*
 * Singleton render-view factory whose texture views choose their scale type from each video's
 * shape once its size is known.
 */
package com.zj.sister.widget.dkplayer;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * 抖音式渲染：竖屏视频铺满裁剪，横屏视频按原比例居中显示。
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    private static final TikTokRenderViewFactory INSTANCE = new TikTokRenderViewFactory();

    public static TikTokRenderViewFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // A new texture view per call, and the factory itself holds no state.
        return new TextureRenderView(context) {
            @Override
            public void setVideoSize(int videoWidth, int videoHeight) {
                // Sizes of zero or less are ignored and the previous size and scale stay; only
                // height greater than width counts as portrait, so a square video keeps the
                // default scale.
                if (videoWidth > 0 && videoHeight > 0) {
                    super.setVideoSize(videoWidth, videoHeight);
                    // 竖屏视频填满宽高，横屏视频使用默认比例
                    setScaleType(videoHeight > videoWidth
                            ? VideoView.SCREEN_SCALE_CENTER_CROP : VideoView.SCREEN_SCALE_DEFAULT);
                }
            }
        };
    }
}
