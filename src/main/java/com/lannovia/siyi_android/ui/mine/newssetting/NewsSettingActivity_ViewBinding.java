/*
 * Attaches debouncing click listeners to NewsSettingActivity's two menu rows and forwards each
 * click, with the clicked view, to the activity's onViewClicked. No fields are set on the
 * activity; the rows are kept here only so unbind can detach their listeners. Each lookup throws
 * an IllegalStateException if its id is missing from the layout. unbind works once, and a second
 * call throws.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class NewsSettingActivity_ViewBinding implements Unbinder {
    private NewsSettingActivity target;

    /**
     * Row references are held only for unbind.
     */
    private View viewRlvDetailed;
    private View viewRlvPersonal;

    @UiThread
    public NewsSettingActivity_ViewBinding(NewsSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsSettingActivity_ViewBinding(final NewsSettingActivity target, View source) {
        this.target = target;

        View view;
        // The clicked view is passed on so one method can serve both rows by checking the id.
        view = Utils.findRequiredView(source, R.id.rlv_personal, "method 'onViewClicked'");
        viewRlvPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlv_detailed, "method 'onViewClicked'");
        viewRlvDetailed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Here the field itself is checked and cleared, which gives the same single-use rule as
        // the other bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the activity, so removing them stops the rows from calling into it
        // after unbind.
        viewRlvPersonal.setOnClickListener(null);
        viewRlvPersonal = null;
        viewRlvDetailed.setOnClickListener(null);
        viewRlvDetailed = null;
    }
}
