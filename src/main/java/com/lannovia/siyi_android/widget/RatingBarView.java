/*
 * Keeps the rating in star and the filled count actually drawn in shownStar. setStar clamps the
 * value and cancels any running fill, then either animates shownStar up from 0 or sets it
 * directly; onDraw fills stars by rounding shownStar. onMeasure lays out 16dp stars, or stars as
 * tall as an exact height minus padding, side by side with 6dp gaps. Touches map the x position to
 * a star and go through setStar without animation, calling the listener only when the rating
 * changes.
 */
package com.lannovia.siyi_android.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of stars showing a whole-star rating. While clickable (the default) a touch on the n-th
 * star sets the rating to n and tells the listener; setClickable(false) makes it display-only.
 */
public class RatingBarView extends View {

    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFDDDFE4;

    /**
     * Called from onTouchEvent with the new rating, from 1 to the star count; setStar alone does
     * not call it.
     */
    public interface OnRatingListener {
        void onRating(RatingBarView ratingBar, int rating);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float density;
    /**
     * Never negative: setStarCount turns values below zero into 0, which leaves nothing to draw or
     * touch.
     */
    private int starCount = 5;
    private int star;
    /**
     * Stars drawn filled; it trails star while the fill animates.
     */
    private float shownStar;
    private OnRatingListener onRatingListener;
    /**
     * Held so a later setStar can cancel a fill that is still running.
     */
    private ValueAnimator fillAnimator;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public void setStarCount(int starCount) {
        this.starCount = Math.max(0, starCount);
        requestLayout();
        invalidate();
    }

    /**
     * @param star    filled stars, from 0 to the star count
     * @param animate fill the stars one after another instead of at once
     */
    public void setStar(int star, boolean animate) {
        // With five stars, 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(star, starCount));
        if (fillAnimator != null) {
            fillAnimator.cancel();
            fillAnimator = null;
        }
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, this.star);
            // 120ms per star, so five stars fill over 600ms; a rating of 0 gives a zero-length
            // animation.
            animator.setDuration(120L * this.star);
            animator.addUpdateListener(a -> {
                shownStar = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
            fillAnimator = animator;
        } else {
            shownStar = this.star;
            invalidate();
        }
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.onRatingListener = listener;
    }

    private float gap() {
        return 6 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp unless the parent fixes the height, in which case the stars take that height minus
        // padding.
        int starSize = (int) (16 * density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            starSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        }
        // At density 3, five 48px stars with 18px gaps need 5*48 + 4*18 = 312px plus padding.
        int width = (int) (starCount * starSize + Math.max(0, starCount - 1) * gap()) + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        // Drawing and touch use the laid-out height rather than the size picked in onMeasure, so
        // both follow the final height.
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (size + gap());
            // Rounding lights a star halfway through its part of the fill: shownStar 2.5 lights
            // three stars.
            paint.setColor(i < Math.round(shownStar) ? COLOR_ON : COLOR_OFF);
            buildStar(left + size / 2, getPaddingTop() + size / 2, size / 2);
            canvas.drawPath(starPath, paint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // The inner radius is 40% of the outer, which sets how deep the notches between points
        // are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices at 36-degree steps, starting straight up at -90 degrees and alternating
            // outer tips with inner notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed, which is what makes a non-clickable bar
        // display-only.
        if (!isClickable() || !isEnabled() || starCount == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Each star counts together with its trailing gap: with 48px stars and 18px gaps, x =
            // 100 gives (int)(100/66) = 1, so star 2.
            int touched = (int) ((event.getX() - getPaddingLeft()) / (starSize() + gap())) + 1;
            // Touches left of the first star or past the last one become 1 or the star count.
            touched = Math.max(1, Math.min(touched, starCount));
            // Dragging within one star fires no repeat callbacks.
            if (touched != star) {
                setStar(touched, false);
                if (onRatingListener != null) {
                    onRatingListener.onRating(this, touched);
                }
            }
        }
        // Consuming DOWN keeps MOVE and UP arriving, so dragging across the stars changes the
        // rating as it goes.
        return true;
    }
}
