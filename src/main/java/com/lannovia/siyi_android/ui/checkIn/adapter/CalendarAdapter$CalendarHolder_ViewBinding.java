/*
 * Attaches the tv_content text view of a calendar cell to a CalendarHolder and detaches it again.
 * The lookup throws if the id is missing or is not a TextView, and unbind clears both the stored
 * holder and the field.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class CalendarAdapter$CalendarHolder_ViewBinding implements Unbinder {
    private CalendarAdapter.CalendarHolder holder;

    @UiThread
    public CalendarAdapter$CalendarHolder_ViewBinding(CalendarAdapter.CalendarHolder holder, View view) {
        this.holder = holder;
        holder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarAdapter.CalendarHolder holder = this.holder;
        // Unbinding twice is rejected with an exception.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.tvContent = null;
        }
    }
}
