/*
 * Binds the name and address text views of a search-result row to a LocationViewHolder, and clears
 * them again in unbind. Both ids must exist in the row as TextViews, or the constructor throws.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class LocationSearchAdapter$LocationViewHolder_ViewBinding implements Unbinder {
    private LocationSearchAdapter.LocationViewHolder holder;

    @UiThread
    public LocationSearchAdapter$LocationViewHolder_ViewBinding(LocationSearchAdapter.LocationViewHolder holder, View view) {
        this.holder = holder;
        holder.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationSearchAdapter.LocationViewHolder holder = this.holder;
        // The holder reference doubles as the bound flag, so unbinding twice throws
        // IllegalStateException.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.tvAddress = null;
            holder.tvName = null;
        }
    }
}
