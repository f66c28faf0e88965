/*
 * Clips the image view's drawing to a circle. Each onDraw rebuilds a path for the largest circle
 * that fits inside the padding, lets the normal image draw within it, and then restores the
 * canvas. The default scale type becomes centre-crop so the image fills the circle.
 */
package com.lannovia.siyi_android.widget.imageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image cut to the largest circle centred in the view (avatars).
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layout's own scaleType is kept; the default one becomes centre-crop.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is the content box. For example, 100×60 with 10px padding on every side gives
        // 80×40, so the circle has radius 20 and is centred at (50, 30).
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn on this canvas after the
        // image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
