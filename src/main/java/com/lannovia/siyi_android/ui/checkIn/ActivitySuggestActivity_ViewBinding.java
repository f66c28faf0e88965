/*
 * Looks up the suggestion screen's seven views under a root view, stores them in the activity's
 * fields, and clears them again in unbind. No click listeners are bound here, so unbind only nulls
 * fields.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class ActivitySuggestActivity_ViewBinding implements Unbinder {
    private ActivitySuggestActivity target;

    @UiThread
    public ActivitySuggestActivity_ViewBinding(ActivitySuggestActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitySuggestActivity_ViewBinding(ActivitySuggestActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the field's type, and the
        // message names the field.
        target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
        target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
        target.flowActivityLabel = Utils.findRequiredViewAsType(source, R.id.flow_activity_label, "field 'flowActivityLabel'", FlowLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitySuggestActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTag = null;
        target.tvActivityName = null;
        target.flowActivityLabel = null;
        target.tvContent = null;
        target.tvPurpose = null;
        target.tvWay = null;
        target.tvProblem = null;
    }
}
