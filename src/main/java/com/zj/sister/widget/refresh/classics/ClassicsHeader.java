/*
 * Pull-to-refresh header that mirrors ClassicsFooter. State changes from the refresh layout set
 * the hint text, the arrow rotation and the progress image. A successful refresh also restamps the
 * update-time line. The static showProgress here is the only place that swaps the arrow for the
 * spinner and starts or stops its animation. The footer calls it too, so any change to it affects
 * both components.
 */
package com.zj.sister.widget.refresh.classics;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zj.sister.databinding.SrlClassicsHeaderBinding;
import com.zj.sister.utils.DateUtil;

/**
 * 经典下拉刷新头：箭头 + 提示文字 + 上次更新时间，刷新中显示转动的进度图。
 */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {
    private final SrlClassicsHeaderBinding binding;

    public ClassicsHeader(Context context) {
        super(context, null, 0);
        binding = SrlClassicsHeaderBinding.inflate(LayoutInflater.from(context), this);
        binding.srlClassicsTitle.setText("下拉可以刷新");
        // Shows the construction time before any refresh has run.
        showUpdateTime();
    }

    private void showUpdateTime() {
        // Called from the constructor and after a successful refresh only, so a failed refresh
        // keeps the earlier time.
        binding.srlClassicsUpdate.setText("上次更新 " + DateUtil.getNow("M-d HH:mm"));
    }

    private void showProgress(boolean show) {
        showProgress(binding.srlClassicsArrow, binding.srlClassicsProgress, show);
    }

    /**
     * 刷新/加载中隐藏箭头、显示转动的进度图，否则反之（头和尾共用）。
     */
    static void showProgress(ImageView arrow, ImageView progressView, boolean show) {
        arrow.setVisibility(show ? View.GONE : View.VISIBLE);
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        // Only a drawable that implements Animatable is started or stopped; any other drawable is
        // just shown or hidden.
        if (progressView.getDrawable() instanceof Animatable) {
            Animatable progress = (Animatable) progressView.getDrawable();
            // Stopping the animation on hide keeps an invisible animation from running on.
            if (show) {
                progress.start();
            } else {
                progress.stop();
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Idle and early pull reset the text, the arrow and any spinner left from the last
            // refresh.
            case None:
            case PullDownToRefresh:
                binding.srlClassicsTitle.setText("下拉可以刷新");
                binding.srlClassicsArrow.setRotation(0);
                showProgress(false);
                break;
            case ReleaseToRefresh:
                binding.srlClassicsTitle.setText("释放立即刷新");
                // The flipped arrow signals that releasing will refresh; the progress visibility
                // is unchanged.
                binding.srlClassicsArrow.setRotation(180);
                break;
            case RefreshReleased:
            case Refreshing:
                binding.srlClassicsTitle.setText("正在刷新...");
                showProgress(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        showProgress(false);
        // The hidden arrow returns with the next None or PullDownToRefresh state.
        binding.srlClassicsArrow.setVisibility(View.GONE);
        binding.srlClassicsTitle.setText(success ? "刷新完成" : "刷新失败");
        // Only a success moves the update time forward; a failure leaves the last successful time
        // shown.
        if (success) {
            showUpdateTime();
        }
        // The result text shows for 500 ms before the header closes.
        return 500;
    }
}
