/*
 * Links the address text, forward arrow and selection mark of a location row to a LocationHolder,
 * and unlinks them in unbind. The constructor throws when any of the three ids is absent from the
 * row or has another widget type.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class LocationAdapter$LocationHolder_ViewBinding implements Unbinder {
    private LocationAdapter.LocationHolder holder;

    @UiThread
    public LocationAdapter$LocationHolder_ViewBinding(LocationAdapter.LocationHolder holder, View view) {
        this.holder = holder;
        holder.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        holder.ivInto = Utils.findRequiredViewAsType(view, R.id.iv_into, "field 'ivInto'", ImageView.class);
        holder.ivSelection = Utils.findRequiredViewAsType(view, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationAdapter.LocationHolder holder = this.holder;
        // A null holder shows unbind already ran; calling it again throws rather than silently
        // succeeding.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The fields are cleared so the holder stops referencing the row's views.
            this.holder = null;
            holder.tvAddress = null;
            holder.ivInto = null;
            holder.ivSelection = null;
        }
    }
}
