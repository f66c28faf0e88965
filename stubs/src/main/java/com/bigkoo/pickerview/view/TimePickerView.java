/*
 * Stand-in for TimePickerView of Android-PickerView (com.contrarywind:Android-PickerView), which no
 * registry serves: one WheelView each for year, month, day, hour, minute and second (those the type
 * leaves out are hidden but keep the starting date's value). The wheels offer only dates inside the
 * range: turning one narrows the ones after it (the days follow the month's length). returnData() hands
 * the date on the wheels to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] LOWEST = {1900, 1, 1, 0, 0, 0};
    private static final int[] HIGHEST = {2100, 12, 31, 23, 59, 59};

    private final PickerOptions options;
    /** Fills the decor view; the wheels sit at its bottom. */
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] start;
    private final int[] end;
    /** The value on each wheel: year, month (1-12), day, hour, minute, second. */
    private final int[] values;
    private boolean keyBackCancelable = true;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? fields(options.startDate) : LOWEST.clone();
        end = options.endDate != null ? fields(options.endDate) : HIGHEST.clone();
        values = fields(options.date != null ? options.date : Calendar.getInstance());

        // Only the wheel row is built here, whereas the library's picker also has a title bar
        // whose confirm button calls returnData and then dismisses, and whose cancel button
        // dismisses.
        rootView = new FrameLayout(context);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setClickable(true);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int column = i;
            wheel.setOnItemSelectedListener(index -> {
                values[column] = ((NumericWheelAdapter) wheels[column].getAdapter()).getItem(index);
                refresh(column + 1);
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        rootView.addView(wheelRow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && keyBackCancelable && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
        refresh(0);
    }

    private static int[] fields(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    /**
     * Gives the wheels from column "from" on the values the range allows after the ones before them,
     * and moves each value into its range.
     */
    private void refresh(int from) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < values.length; i++) {
            int min = atStart ? start[i] : LOWEST[i];
            int max = atEnd ? end[i] : HIGHEST[i];
            if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                max = Math.min(max, month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            if (i >= from) {
                values[i] = Math.max(min, Math.min(values[i], max));
                wheels[i].setAdapter(new NumericWheelAdapter(min, max));
                wheels[i].setCurrentItem(values[i] - min);
            }
            atStart = atStart && values[i] == start[i];
            atEnd = atEnd && values[i] == end[i];
        }
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
        rootView.setFocusable(isCancelable);
        rootView.setFocusableInTouchMode(isCancelable);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(rootView);
            dialog.show();
            return;
        }
        ViewGroup decorView = options.decorView;
        if (decorView == null) {
            decorView = ((Activity) options.context).findViewById(android.R.id.content);
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    /**
     * Closes at once, whereas the library's picker, when not shown as a dialog, first plays a
     * slide-out animation and only then removes its view.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Hands the date on the wheels to the listener. */
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        options.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
