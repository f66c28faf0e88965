/*
 * Each draw paints a background disc filling the largest square that fits inside the padding. When
 * progress is above 0, a path along a one-period sine line at the fill height, closed along the
 * square's bottom, is clipped to that circle and painted over it. setProgress only stores the
 * clamped value and redraws; the wave does not move.
 */
package com.lannovia.siyi_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge filled from the bottom to the given percentage, the filled part topped by a wave.
 */
public class WaveProgressView extends View {

    private static final int COLOR_BACKGROUND = 0xFFEBF1FF;
    private static final int COLOR_WAVE = 0xFF5364E6;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Path wavePath = new Path();
    private int progress;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(COLOR_BACKGROUND);
        wavePaint.setColor(COLOR_WAVE);
    }

    /**
     * @param progress filled share in percent, kept within 0 to 100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = size / 2;
        canvas.drawCircle(left + radius, top + radius, radius, backgroundPaint);
        if (progress == 0) {
            return;
        }
        circlePath.reset();
        circlePath.addCircle(left + radius, top + radius, radius, Path.Direction.CW);
        // The fill level is measured from the square's top: 30% of a 240px gauge puts it at top +
        // 168.
        float level = top + size * (1 - progress / 100f);
        // The wave's height is 1/24 of the size, 10px on a 240px gauge; at 100% it is flat so the
        // circle is drawn completely full.
        float amplitude = progress == 100 ? 0 : size / 24;
        wavePath.reset();
        wavePath.moveTo(left, level);
        // One vertex per pixel across the square, giving exactly one sine period over its width.
        for (int x = 0; x <= (int) size; x++) {
            wavePath.lineTo(left + x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / size)));
        }
        wavePath.lineTo(left + size, top + size);
        wavePath.lineTo(left, top + size);
        wavePath.close();
        canvas.save();
        // Clipping keeps the rectangular fill and its wave inside the circle.
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
    }
}
