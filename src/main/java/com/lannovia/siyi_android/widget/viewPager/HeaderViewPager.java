/*
 * Scrolls its whole content with the view's own scroll offset, clamped to 0..maxY, where maxY is
 * the header's height less topOffset. dispatchTouchEvent decides for each gesture whether a
 * vertical drag moves this view or goes on to the children. This view collapses the header, or
 * expands it while the current page is at its top. At each hand-over the children's gesture is
 * cancelled or restarted. A release during a header drag flings the offset with a Scroller, which
 * computeScroll advances frame by frame. Each new offset goes to the listener together with maxY.
 */
package com.lannovia.siyi_android.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away (up to topOffset from the top)
 * before the pages below it scroll; dragging down brings the header back once the current page's
 * scrollable view is at its top. The last child should fill the rest (match_parent or weight 1):
 * the layout is measured taller by the header's scroll range.
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /**
     * Pixels of the header still visible when it is fully collapsed; setting it triggers a new
     * measure.
     */
    private int topOffset;
    /**
     * The largest scroll offset, never below 0, recomputed on each measure.
     */
    private int maxY;
    private ScrollableFragment scrollableContainer;
    private OnScrollListener onScrollListener;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Scroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled when the gesture ends.
     */
    private VelocityTracker velocityTracker;
    /**
     * The down point is used to pick the drag direction against touch slop; lastY gives the delta
     * for each move.
     */
    private float downX;
    private float downY;
    private float lastY;
    /**
     * The direction is fixed once per gesture: after either flag is set, neither is tested again
     * until the next down.
     */
    private boolean verticalDrag;
    private boolean horizontalDrag;
    /**
     * True while this view, not the pages, is taking the current drag.
     */
    private boolean headerDragging;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
    }

    /**
     * Distance from the top at which the header stops (e.g. the height of a title bar over it).
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    /**
     * The page whose scrollable view decides when the header may come back down.
     */
    public void setCurrentScrollableContainer(ScrollableFragment container) {
        this.scrollableContainer = container;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View header = getChildAt(0);
        // An UNSPECIFIED height has no size to extend, so the first measure stands.
        if (header == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // For example, a 600px header with topOffset 150 gives maxY 450.
        maxY = Math.max(0, header.getMeasuredHeight() - topOffset);
        // The second pass measures against the height plus maxY, for example 1800 + 450 = 2250, so
        // a filling last child still reaches the bottom when the header is scrolled away.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Drags, flings and outside calls all pass through here, because scrollBy and the Scroller
        // both end in scrollTo, so none of them can go past either end.
        int clamped = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            // The listener is called even when the clamped value did not change.
            onScrollListener.onScroll(clamped, maxY);
        }
    }

    @Override
    public void computeScroll() {
        // Runs on each animation frame after a fling and keeps posting until the Scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private boolean isContentAtTop() {
        // With no container or no content view the page counts as at its top, so the header can
        // always expand.
        View content = scrollableContainer == null ? null : scrollableContainer.getContentView();
        // canScrollVertically(-1) is false once the view cannot scroll further up, that is, when
        // it shows its top.
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                verticalDrag = false;
                horizontalDrag = false;
                headerDragging = false;
                // A touch stops a running fling so that the finger takes over at the current
                // offset.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!verticalDrag && !horizontalDrag) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    // A direction must pass the touch slop and exceed the other axis. A horizontal
                    // drag leaves the rest of the gesture to the children, such as a pager swipe.
                    if (dx > touchSlop && dx > dy) {
                        horizontalDrag = true;
                    } else if (dy > touchSlop && dy > dx) {
                        verticalDrag = true;
                    }
                }
                // Until the drag is vertical, lastY follows the finger, so the first header move
                // uses only the movement after the slop was passed.
                if (!verticalDrag) {
                    lastY = y;
                    break;
                }
                // A positive delta means the finger moved up: going from y 500 to y 480 gives 20,
                // which collapses the header by 20px.
                float delta = lastY - y;
                lastY = y;
                // Collapsing needs room left to scroll. Expanding also needs the page at its top,
                // so a scrolled list scrolls back to its top before the header returns.
                boolean collapse = delta > 0 && getScrollY() < maxY;
                boolean expand = delta < 0 && getScrollY() > 0 && isContentAtTop();
                if (collapse || expand) {
                    if (!headerDragging) {
                        headerDragging = true;
                        // The pages stop following this gesture while the header moves.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // This goes to LinearLayout's dispatch rather than this override, so the
                        // tracking state here is left alone.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    scrollBy(0, (int) delta);
                    // Returning true keeps this move from the children.
                    return true;
                }
                if (headerDragging) {
                    // The header reached its end: the page takes the rest of the gesture.
                    headerDragging = false;
                    // A synthetic down lets the page start a fresh gesture from this point,
                    // because its earlier one was cancelled.
                    MotionEvent down = MotionEvent.obtain(ev);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.dispatchTouchEvent(down);
                    down.recycle();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = headerDragging;
                if (wasDragging) {
                    // Velocity is in px per second, capped at the system maximum. It is negated
                    // because an upward finger has a negative y velocity but must raise the scroll
                    // offset.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // The fling is bounded to 0..maxY on y and fixed at 0 on x.
                        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxY);
                        postInvalidateOnAnimation();
                    }
                }
                headerDragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                // A release that ends a header drag is not passed on, because the children's
                // gesture was already cancelled.
                if (wasDragging) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
