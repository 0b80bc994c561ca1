/*
 * Banner indicator that stacks its dots top to bottom: onMeasure sizes the view to the column of
 * dots and onDraw walks the same layout, drawing each dot at its own size. Both read page count,
 * sizes, spacing and current page from the base class config.
 */
package com.zj.sister.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图竖向指示器：圆点自上而下排列，当前页用选中色和选中尺寸。
 */
public class VerticalIndicator extends BaseIndicator {

    public VerticalIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With one page or none, the size from the base class is kept and nothing extra is drawn.
        if (count <= 1) {
            return;
        }
        // Stacks count - 1 normal dots with their gaps plus one selected dot: normal 10, selected
        // 14, space 6 and 3 pages give (6 + 10) * 2 + 14 = 46.
        int height = (config.getIndicatorSpace() + config.getNormalWidth()) * (count - 1) + config.getSelectedWidth();
        setMeasuredDimension(Math.max(config.getNormalWidth(), config.getSelectedWidth()), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // All dots share the horizontal centre of the column, which is as wide as the larger dot
        // size.
        float centerX = getMeasuredWidth() / 2f;
        float top = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = config.getCurrentPosition() == i;
            int size = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            canvas.drawCircle(centerX, top + size / 2f, size / 2f, mPaint);
            // Each dot advances by its own size, so the selected dot pushes later ones down and
            // the total matches the measured height.
            top += size + config.getIndicatorSpace();
        }
    }
}
