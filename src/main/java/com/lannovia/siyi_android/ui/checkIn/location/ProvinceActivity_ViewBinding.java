/*
 * Butter Knife binder for ProvinceActivity: it finds the title bar, address text and region list
 * in a root view and assigns them to the activity's fields, then sends clicks on the refresh view
 * to onViewClicked through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and removes the click listener, and it may only
 * run once.
 */
package com.lannovia.siyi_android.ui.checkIn.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
    private ProvinceActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View refreshView;

    @UiThread
    public ProvinceActivity_ViewBinding(ProvinceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProvinceActivity_ViewBinding(final ProvinceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain all three views.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        refreshView = view;
        // The debouncing listener drops a second click that comes right after the first, so a
        // double tap starts one location request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvinceActivity target = this.target;
        // target is nulled on the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTitle = null;
        target.tvAddress = null;
        target.rvLocation = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
