/*
 * Video controller overlay built from a view binding: the cover and play button follow the player
 * state, and a tap anywhere on it toggles playback through the control wrapper. The binding is
 * created in initView, which must run before onPlayStateChanged uses it.
 */
package com.zj.sister.widget.dkplayer.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.zj.sister.databinding.UiViewTiktokControlBinding;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 抖音式竖屏播放控制器（ui_view_tiktok_control）：播放前显示封面，暂停时显示播放按钮，
 * 点击画面切换播放/暂停。
 */
public class PortraitWhenFullScreenControl extends BaseVideoController {

    private UiViewTiktokControlBinding binding;

    public PortraitWhenFullScreenControl(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // 布局由 binding 加载
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        // attachToRoot true puts the bound controls inside this controller view.
        binding = UiViewTiktokControlBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // A tap anywhere on the controller toggles play and pause.
        setOnClickListener(v -> mControlWrapper.togglePlay());
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // States not listed, such as preparing or buffering, leave both views as they were.
        switch (playState) {
            case VideoView.STATE_IDLE:
                binding.ivThumb.setVisibility(View.VISIBLE);
                binding.playBtn.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PLAYING:
                binding.ivThumb.setVisibility(View.GONE);
                binding.playBtn.setVisibility(View.GONE);
                break;
            case VideoView.STATE_PAUSED:
                binding.ivThumb.setVisibility(View.GONE);
                binding.playBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 没有移动网络提示界面，直接播放
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
