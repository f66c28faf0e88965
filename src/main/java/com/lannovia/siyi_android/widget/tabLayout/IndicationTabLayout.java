/*
 * Lays out tab titles as children of a horizontal row and draws a rounded bar under the selected
 * child. setScrollPosition records a tab index and a scroll fraction, and updateIndicatorBounds
 * turns them into left and right pixel edges. setIndicatorBounds stores those edges and schedules
 * a redraw only when they change, and draw paints the bar over the children. The bar has one fixed
 * width, is centred in its child, and slides toward the next child as the fraction grows. Its
 * height starts at zero, so nothing shows until setSelectedIndicatorHeight is called.
 */
package com.lannovia.siyi_android.widget.tabLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.download.DisplayUtils;

public class IndicationTabLayout extends LinearLayout {

    /**
     * -1 means no tab is selected. getChildAt returns null for an out-of-range index, so the bar
     * is hidden.
     */
    private int selectedPosition = -1;
    /**
     * Fraction of the way toward the following tab. Only values above zero move the bar off the
     * selected child.
     */
    private float positionOffset;

    private int selectedIndicatorHeight;
    private Paint indicatorPaint;

    /**
     * -1 edges mean hidden, because draw requires left >= 0 and right > left.
     */
    private int indicatorLeft = -1;
    private int indicatorRight = -1;

    private int indicatorWidth = DisplayUtils.dpToPxInt(40.0F);

    public IndicationTabLayout(Context context) {
        this(context, null);
    }

    public IndicationTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicationTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, ViewGroup drawing can bypass draw(Canvas), and the bar would never be
        // painted.
        setWillNotDraw(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Example: position 1 with offset 0.25 places the bar a quarter of the way from tab 1 toward
     * tab 2.
     */
    public void setScrollPosition(int position, float positionOffset) {
        this.selectedPosition = position;
        this.positionOffset = positionOffset;
        updateIndicatorBounds();
    }

    private void updateIndicatorBounds() {
        View selectedTitle = this.getChildAt(this.selectedPosition);
        int left = -1;
        int right = -1;
        if (selectedTitle != null && selectedTitle.getWidth() > 0) {
            // This local shadows the field and holds the side inset, not the bar width. A 200px
            // child with an 80px bar gives (200-80)/2+0.5 = 60.5, which truncates to 60.
            int indicatorWidth = (int) ((selectedTitle.getWidth() - getIndicatorWidth(selectedTitle)) / 2f + 0.5F);
            //指示器的左右边
            left = selectedTitle.getLeft() + indicatorWidth;
            right = selectedTitle.getRight() - indicatorWidth;
            // The bar blends only when moving toward a following tab. On the last tab, or at
            // offset 0, it stays under the selected child.
            if (this.positionOffset > 0 && selectedPosition < getChildCount() - 1) {
                View nextTitle = this.getChildAt(selectedPosition + 1);
                int nextIndicatorWidth = (int) ((nextTitle.getWidth() - getIndicatorWidth(nextTitle)) / 2f + 0.5F);
                int startLeft = selectedTitle.getLeft() + indicatorWidth;
                int nextLeft = nextTitle.getLeft() + nextIndicatorWidth;
                int startRight = selectedTitle.getRight() - indicatorWidth;
                int nextRight = nextTitle.getRight() - nextIndicatorWidth;

                // Linear blend: startLeft 60, nextLeft 260 and offset 0.5 give 160. The cast
                // truncates toward zero.
                left = (int) (startLeft + positionOffset * (nextLeft - startLeft));
                right = (int) (startRight + positionOffset * (nextRight - startRight));
            }
        }
        // A missing or not-yet-measured child (width 0) passes -1 and -1 here, which hides the
        // bar.
        setIndicatorBounds(left, right);
    }

    private void setIndicatorBounds(int left, int right) {
        // Skips the ViewCompat call when the bounds have not changed.
        if (left != this.indicatorLeft || right != this.indicatorRight) {
            this.indicatorLeft = left;
            this.indicatorRight = right;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Ignores the view and returns the shared width, so every tab gets the same bar whatever its
     * text length.
     */
    private float getIndicatorWidth(View view) {
        return indicatorWidth;
    }

    @SuppressLint("NewApi")
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
            // Corner radii use integer division: an 80px width gives an x radius of 20, and a
            // height of 8 gives a y radius of 2.
            canvas.drawRoundRect(indicatorLeft, getHeight() - selectedIndicatorHeight, indicatorRight,
                    getHeight(), indicatorWidth / 4, selectedIndicatorHeight / 4, indicatorPaint);
        }
    }

    /**
     * 设置指示器的位置 Gravity.CENTER_HORIZONTAL
     */
    public void setIndicatorGravity(int gravity) {
        // The stored bar edges are not recomputed here. They follow the new child positions at the
        // next setScrollPosition call.
        setGravity(gravity);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * 设置指示器的颜色
     */
    public void setSelectedIndicatorColor(int color) {
        // Comparing first avoids a redraw when the colour is unchanged.
        if (indicatorPaint.getColor() != color) {
            indicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 设置指示器的高度
     */
    public void setSelectedIndicatorHeight(int height) {
        // The height is the bar's thickness, measured up from the bottom edge.
        if (selectedIndicatorHeight != height) {
            selectedIndicatorHeight = height;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }


}
