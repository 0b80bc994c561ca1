/*
 * Replacement span that measures and draws its characters with a copy of the line's paint at a
 * fixed pixel size, placing their baseline so their vertical centre matches the centre of the
 * surrounding text.
 */
package com.zj.sister.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 以指定字号（px）绘制所覆盖的文字，并与同行文字垂直居中，如放大的字体图标。
 */
public class VerticalCenterSpan extends ReplacementSpan {
    private final int size;

    public VerticalCenterSpan(int size) {
        this.size = size;
    }

    /**
     * A fresh copy leaves the line's paint unchanged.
     */
    private TextPaint sized(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(size);
        return textPaint;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is measured at the enlarged size and rounded up; fm is left untouched, so line
        // height still comes from the surrounding text.
        return (int) Math.ceil(sized(paint).measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint textPaint = sized(paint);
        // 同行文字的中线
        float center = y + (paint.ascent() + paint.descent()) / 2;
        // Puts the enlarged glyphs' own centre on that line: with line ascent -30 and descent 8
        // the centre is y - 11, and with span ascent -60 and descent 16 the baseline becomes y -
        // 11 + 22 = y + 11.
        canvas.drawText(text, start, end, x, center - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
