/*
 * Connects the weekday text, day text and check icon of a home calendar cell to a
 * CalendarHomeHolder, then releases them in unbind. Each lookup by id must succeed with the stated
 * widget type, or it throws.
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

public class CalendarHomeAdapter$CalendarHomeHolder_ViewBinding implements Unbinder {
    private CalendarHomeAdapter.CalendarHomeHolder holder;

    @UiThread
    public CalendarHomeAdapter$CalendarHomeHolder_ViewBinding(CalendarHomeAdapter.CalendarHomeHolder holder, View view) {
        this.holder = holder;
        holder.tvWeek = Utils.findRequiredViewAsType(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        holder.tvDay = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        holder.ivCheck = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarHomeAdapter.CalendarHomeHolder holder = this.holder;
        // unbind works only once; after it the holder reference is null and a repeat call throws
        // IllegalStateException.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the fields drops the holder's references to the row's views.
            this.holder = null;
            holder.tvWeek = null;
            holder.tvDay = null;
            holder.ivCheck = null;
        }
    }
}
