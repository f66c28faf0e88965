/*
 * Builds a bottom-tab indicator in code as a vertical, centred stack of a 24dp icon over an 11sp
 * title. setTabIcon stores a pair of icon resources. setTabSelected sets the view's selected state
 * and switches the title colour and the icon. setTabIcon reads that selected state to pick which
 * of the two icons to show at once.
 */
package com.lannovia.siyi_android.widget.homeTab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One bottom tab: an icon over a title, showing the selected icon and colour while its tab is
 * current.
 */
public class TabIndicatorView extends LinearLayout {

    /**
     * Title text colours, the first for the current tab and the second for the others; both are
     * applied in setTabSelected.
     */
    private static final int COLOR_SELECTED = 0xFF5364E6;
    private static final int COLOR_NORMAL = 0xFF97A4C7;

    private final ImageView iconView;
    private final TextView titleView;
    /**
     * Drawable resource ids are 0 until setTabIcon runs, and setTabSelected leaves the icon
     * unchanged while the chosen id is 0.
     */
    private int normalIcon;
    private int selectedIcon;

    public TabIndicatorView(Context context) {
        this(context, null);
    }

    public TabIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 5dp in pixels, truncated by the cast; for example 5 × 2.75 = 13.75 gives 13.
        int padding = (int) (5 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        iconView = new ImageView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts unselected: only the title colour is set here, because both icon ids are still 0.
        setTabSelected(false);
    }

    /**
     * @param normalIcon   shown while the tab is not current
     * @param selectedIcon shown while it is
     */
    public void setTabIcon(int normalIcon, int selectedIcon) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        iconView.setImageResource(isSelected() ? selectedIcon : normalIcon);
    }

    public void setTabTitle(String title) {
        titleView.setText(title);
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
        titleView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        int icon = selected ? selectedIcon : normalIcon;
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
    }
}
