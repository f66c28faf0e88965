/*
 * Binds the RecyclerView with id rv_sort into LabelSelectActivity's recyclerView field and nulls
 * it in unbind. The one-argument constructor searches under the window's decor view. A missing or
 * wrongly typed view throws an IllegalStateException, and a second unbind throws because the first
 * one cleared target.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class LabelSelectActivity_ViewBinding implements Unbinder {
    private LabelSelectActivity target;

    @UiThread
    public LabelSelectActivity_ViewBinding(LabelSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LabelSelectActivity_ViewBinding(LabelSelectActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelSelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
