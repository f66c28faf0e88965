/*
 * Fills TimeSelectDialog's tvTitle and rlContent fields from a root view and routes the iv_close
 * and iv_confirm clicks to its onViewClicked through debounced listeners. Lookups are required, so
 * a layout missing any of these ids fails at bind time. unbind clears the fields and listeners,
 * and throws if it is called again.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class TimeSelectDialog_ViewBinding implements Unbinder {
    private TimeSelectDialog target;

    private View viewClose;

    private View viewConfirm;

    @UiThread
    public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
        // Works only once the dialog's content is set, because it searches under the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // rlContent must be bound before initPicker runs, because the picker uses it as its
        // container.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        // Debouncing keeps one quick double tap on confirm from delivering the date twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field clearing use the dialog after this.target has already been
        // nulled.
        TimeSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlContent = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
