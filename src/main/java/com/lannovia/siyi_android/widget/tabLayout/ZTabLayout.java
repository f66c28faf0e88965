/*
 * A horizontal scroll view that holds an IndicationTabLayout strip of TextView titles. setDataList
 * rebuilds the titles, and setupWithViewPager attaches one shared page listener. Both lead to
 * selectTab, which styles the titles, places the indicator and scrolls the row to centre the
 * chosen title. During a swipe the pager forwards every scroll offset to the strip, and onLayout
 * places the indicator again once the titles have sizes. Without a pager, tapping a title only
 * changes the selection here.
 */
package com.lannovia.siyi_android.widget.tabLayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Scrollable row of tab titles bound to a ViewPager: tapping a title shows its page, and the
 * IndicationTabLayout strip inside draws the indicator under the current title as pages move.
 */
public class ZTabLayout extends HorizontalScrollView {

    /**
     * Title colours for the current and other tabs; the indicator colour is handed to the strip.
     */
    private static final int COLOR_SELECTED = 0xFF41495A;
    private static final int COLOR_NORMAL = 0xFF97A4C7;
    private static final int COLOR_INDICATOR = 0xFF5364E6;

    private final IndicationTabLayout tabStrip;
    private ViewPager viewPager;
    /**
     * Kept so that onLayout can place the indicator again after the titles change size.
     */
    private int selectedPosition;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Each frame of a swipe goes to the strip with the page position and the 0–1 offset
            // toward the next page.
            tabStrip.setScrollPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // The settled page restyles the titles and centres the row on its title.
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public ZTabLayout(Context context) {
        this(context, null);
    }

    public ZTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the full width when the titles are narrower than
        // the view.
        setFillViewport(true);
        tabStrip = new IndicationTabLayout(context);
        tabStrip.setSelectedIndicatorColor(COLOR_INDICATOR);
        tabStrip.setSelectedIndicatorHeight(dp(3));
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One title per item, in page order.
     */
    public void setDataList(List<? extends ChannelBean> tabs) {
        // Old titles are removed first, so calling this again replaces the row instead of adding
        // to it.
        tabStrip.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabName());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setPadding(dp(12), 0, dp(12), 0);
            final int position = i;
            title.setOnClickListener(v -> {
                // With a pager, the click only moves the pager, and the selection then follows
                // through onPageSelected.
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                } else {
                    selectTab(position);
                }
            });
            tabStrip.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The current selection is applied to the new titles; without a pager, the first title is
        // chosen.
        selectTab(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /**
     * Follows the pager's page changes; calling it again replaces the pager followed before.
     */
    public void setupWithViewPager(ViewPager pager) {
        // The old pager is detached first so that its page changes stop driving these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // A null pager only detaches, and the current selection stays as it is.
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            selectTab(pager.getCurrentItem());
        }
    }

    private void selectTab(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView title = (TextView) tabStrip.getChildAt(i);
            title.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            title.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        tabStrip.setScrollPosition(position, 0);
        // getChildAt returns null for an index out of range, so this check covers an empty row or
        // a position past the last title.
        View selected = tabStrip.getChildAt(position);
        // A width of 0 means the titles are not laid out yet; onLayout places the indicator later,
        // but the row does not scroll then.
        if (selected != null && selected.getWidth() > 0) {
            // This centres the title. For example, a view width of 400 with the title at left 500
            // and width 100 scrolls to 500 − 150 = 350; HorizontalScrollView clamps values beyond
            // its range.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The indicator needs the titles' laid-out bounds.
        tabStrip.setScrollPosition(selectedPosition, 0);
    }

    private int dp(float value) {
        // The + 0.5 rounds to the nearest pixel: 3dp at density 2.625 is 7.875, plus 0.5 gives
        // 8.375, so 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
