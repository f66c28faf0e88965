/*
 * Binds PerfectReadActivity's four FlowLayout fields, the containers its option check boxes are
 * added to, and nulls them on unbind; a second unbind throws.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class PerfectReadActivity_ViewBinding implements Unbinder {
    private PerfectReadActivity target;

    @UiThread
    public PerfectReadActivity_ViewBinding(PerfectReadActivity target) {
        // Defaults the search root to the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectReadActivity_ViewBinding(PerfectReadActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a FlowLayout, naming the
        // field in the message.
        target.flFrequency = Utils.findRequiredViewAsType(source, R.id.fl_frequency, "field 'flFrequency'", FlowLayout.class);
        target.flWay = Utils.findRequiredViewAsType(source, R.id.fl_way, "field 'flWay'", FlowLayout.class);
        target.flFrom = Utils.findRequiredViewAsType(source, R.id.fl_from, "field 'flFrom'", FlowLayout.class);
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectReadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        target.flFrequency = null;
        target.flWay = null;
        target.flFrom = null;
        target.flStatus = null;
    }
}
