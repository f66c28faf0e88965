/*
 * A view binder that assigns only the recyclerView field from a root view and wires no clicks.
 * unbind nulls that field and throws if it is called a second time.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectBookLabelActivity_ViewBinding implements Unbinder {
    private SelectBookLabelActivity target;

    @UiThread
    public SelectBookLabelActivity_ViewBinding(SelectBookLabelActivity target) {
        // The decor view is the lookup root, so the id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBookLabelActivity_ViewBinding(SelectBookLabelActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectBookLabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
