/*
 * Looks up the rv_sort RecyclerView in the activity's view tree, stores it in the activity's
 * rvSort field, and clears that field again on unbind, which may run only once per binding object.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class PerfectBookActivity_ViewBinding implements Unbinder {
    private PerfectBookActivity target;

    @UiThread
    public PerfectBookActivity_ViewBinding(PerfectBookActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PerfectBookActivity_ViewBinding(PerfectBookActivity target, View source) {
        this.target = target;

        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerfectBookActivity target = this.target;
        if (target == null) {
            // target is nulled by the first unbind, so any second call lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvSort = null;
    }
}
