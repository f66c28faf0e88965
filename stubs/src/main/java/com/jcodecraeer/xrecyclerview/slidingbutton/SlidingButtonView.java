/*
 * Stand-in for the sliding-delete row that the app takes from its XRecyclerView copy (package
 * com.jcodecraeer.xrecyclerview.slidingbutton, which no registry serves): a horizontal scroll row whose
 * content fills the width and whose delete button sits past the right edge. A swipe past half the
 * button opens the menu, anything less closes it. Written from the app's adapters.
 */
package com.jcodecraeer.xrecyclerview.slidingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener slidingButtonListener;
    private boolean open;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /** Reports to the adapter that owns the rows, so that it keeps at most one menu open. */
    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        slidingButtonListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(0, 0);
            open = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (slidingButtonListener != null) {
                    slidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The width of the delete button: how far the content reaches past the row's right edge. */
    private int menuWidth() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    private void settle() {
        int menuWidth = menuWidth();
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            open = true;
            if (slidingButtonListener != null) {
                slidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
            open = false;
        }
    }

    public void closeMenu() {
        if (!open) {
            return;
        }
        smoothScrollTo(0, 0);
        open = false;
    }
}
