/*
 * A view binder for SelectAddressActivity that assigns the map, address and city views from a root
 * view. It routes clicks on tv_refresh and et_search to onViewClicked through debouncing listeners
 * and keeps those two views for unbinding. unbind clears the fields and listeners and throws if it
 * is called twice.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lannovia.siyi_android.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    /**
     * This reference is nulled on unbind and doubles as the marker that binding has been cleared.
     */
    private SelectAddressActivity target;

    private View viewTvRefresh;
    private View viewEtSearch;

    @UiThread
    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        // The window's decor view serves as the lookup root, so ids anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is absent or the view
        // is not of the expected class.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);

        viewTvRefresh = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        // The debouncing listener lets only the first of several rapid clicks through, so a double
        // tap cannot start two refreshes or two searches.
        viewTvRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // et_search is bound here purely as a click target that opens the search screen.
        viewEtSearch = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
        viewEtSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // The null check turns a repeated unbind into an immediate error instead of a silent
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.mapView = null;
        target.tvCity = null;

        // Listeners are removed before their view references are dropped, so clicks no longer
        // reach the destroyed activity.
        viewTvRefresh.setOnClickListener(null);
        viewTvRefresh = null;
        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
    }
}
