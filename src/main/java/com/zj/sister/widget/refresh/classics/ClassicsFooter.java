/*
 * Load-more footer drawn from an inflated binding. The refresh layout calls onStateChanged as the
 * user drags up. That call swaps the hint text, flips the arrow, and toggles a spinning progress
 * image through the static helper it shares with ClassicsHeader. onFinish hides both images, shows
 * a success or failure line, and returns how long that line stays before the footer closes.
 */
package com.zj.sister.widget.refresh.classics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zj.sister.databinding.SrlClassicsFooterBinding;
import com.zj.sister.utils.ToolsUtils;

/**
 * 经典上拉加载尾：箭头 + 提示文字，加载中显示转动的进度图。
 */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    private final SrlClassicsFooterBinding binding;

    public ClassicsFooter(Context context) {
        super(context, null, 0);
        // Inflating with this as the parent attaches the layout's views directly to the footer.
        binding = SrlClassicsFooterBinding.inflate(LayoutInflater.from(context), this);
        binding.srlClassicsTitle.setText("上拉加载更多");
    }

    /**
     * 箭头和进度图的边长（dp）。
     */
    public void setDrawableArrowSize(int dp) {
        // The arrow and the progress image get the same square size, so the spinner can take the
        // arrow's place without shifting the title.
        int size = ToolsUtils.dp2px(getContext(), dp);
        for (View view : new View[]{binding.srlClassicsArrow, binding.srlClassicsProgress}) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = size;
            lp.height = size;
            view.setLayoutParams(lp);
        }
    }

    private void showProgress(boolean show) {
        ClassicsHeader.showProgress(binding.srlClassicsArrow, binding.srlClassicsProgress, show);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Idle and early pull share the reset state, which also stops any spinner left over
            // from a previous load.
            case None:
            case PullUpToLoad:
                binding.srlClassicsTitle.setText("上拉加载更多");
                binding.srlClassicsArrow.setRotation(0);
                showProgress(false);
                break;
            case ReleaseToLoad:
                binding.srlClassicsTitle.setText("释放立即加载");
                // A rotation of 180 turns the arrow around to signal that letting go will load;
                // the progress image is left as it is.
                binding.srlClassicsArrow.setRotation(180);
                break;
            // The spinner starts as soon as the finger lifts, before the Loading state itself
            // arrives.
            case LoadReleased:
            case Loading:
                binding.srlClassicsTitle.setText("正在加载...");
                showProgress(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        showProgress(false);
        // The arrow is hidden so only the result text shows; the next None or PullUpToLoad state
        // brings it back through showProgress(false).
        binding.srlClassicsArrow.setVisibility(View.GONE);
        binding.srlClassicsTitle.setText(success ? "加载完成" : "加载失败");
        // This is the delay, in milliseconds, before the layout closes the footer, so the result
        // text stays visible for half a second.
        return 500;
    }
}
