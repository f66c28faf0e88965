/*
 * Clips the image view's drawing to a rounded rectangle. onDraw clips the canvas to the padded
 * bounds with a fixed 5dp corner radius, lets the image draw, and restores the canvas. As in
 * CircleImageView, the default scale type becomes centre-crop.
 */
package com.lannovia.siyi_android.widget.imageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image with rounded corners (covers and banners).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * The path and the rect are reused on every draw instead of being allocated inside onDraw.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is fixed in pixels at construction, for example 15px at density 3, and is not
        // read from layout attributes.
        radius = 5 * context.getResources().getDisplayMetrics().density;
        // A layout's own scaleType is kept; the default one becomes centre-crop.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are recomputed on each draw, so later size or padding changes are followed
        // without any extra listener.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
