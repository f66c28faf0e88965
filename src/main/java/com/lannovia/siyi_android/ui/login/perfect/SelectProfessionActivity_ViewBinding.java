/*
 * Binds SelectProfessionActivity's recyclerView field to the XRecyclerView with id recyclerView
 * and clears it on unbind, which may run only once.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectProfessionActivity_ViewBinding implements Unbinder {
    private SelectProfessionActivity target;

    @UiThread
    public SelectProfessionActivity_ViewBinding(SelectProfessionActivity target) {
        // Uses the decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectProfessionActivity_ViewBinding(SelectProfessionActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not an XRecyclerView, naming the field in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProfessionActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, since the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
