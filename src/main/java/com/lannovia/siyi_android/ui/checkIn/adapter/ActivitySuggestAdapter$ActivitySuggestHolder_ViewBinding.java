/*
 * Attaches the four views of an activity-suggestion row to an ActivitySuggestHolder, and later
 * detaches them. The constructor looks up each view by id in the row view and assigns it to the
 * matching holder field. unbind clears the stored holder and each field, and it can run only once
 * per binding.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class ActivitySuggestAdapter$ActivitySuggestHolder_ViewBinding implements Unbinder {
    private ActivitySuggestAdapter.ActivitySuggestHolder holder;

    @UiThread
    public ActivitySuggestAdapter$ActivitySuggestHolder_ViewBinding(ActivitySuggestAdapter.ActivitySuggestHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType throws if the id is missing from the row or the view found is not
        // of the given type, so the row layout must contain all four views with these widget
        // types.
        holder.rlTag = Utils.findRequiredViewAsType(view, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
        holder.tvActivityName = Utils.findRequiredViewAsType(view, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
        holder.flowActivityLabel = Utils.findRequiredViewAsType(view, R.id.flow_activity_label, "field 'flowActivityLabel'", FlowLayout.class);
        holder.tvActivitySuggest = Utils.findRequiredViewAsType(view, R.id.tv_activity_suggest, "field 'tvActivitySuggest'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySuggestAdapter.ActivitySuggestHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call fails rather than doing
        // nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.rlTag = null;
            holder.tvActivityName = null;
            holder.flowActivityLabel = null;
            holder.tvActivitySuggest = null;
        }
    }
}
