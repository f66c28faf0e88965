/*
 * Binds the views of DetailedActivity's layout into the activity's fields and routes taps on the
 * profession row to the activity's onViewClicked, then undoes both in unbind. The two constructors
 * differ only in the root they search. The one-argument form looks under the window's decor view,
 * so it must run after the activity has set its content view. Each lookup throws an
 * IllegalStateException naming the field if the id is missing from the layout or the view has the
 * wrong type. unbind works once, and a second call throws.
 */
package com.lannovia.siyi_android.ui.mine.newssetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class DetailedActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null also marks the
     * binding as already cleared.
     */
    private DetailedActivity target;

    /**
     * Kept only so unbind can detach the click listener from the profession row.
     */
    private View viewRlProfession;

    @UiThread
    public DetailedActivity_ViewBinding(DetailedActivity target) {
        // Searching from the decor view covers the whole window hierarchy, including the content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailedActivity_ViewBinding(final DetailedActivity target, View source) {
        this.target = target;

        View view;
        target.flLabelDetailed = Utils.findRequiredViewAsType(source, R.id.fl_label_detailed, "field 'flLabelDetailed'", FlowLayout.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        // One lookup serves both the field and the click listener, so the description names both
        // and a missing id reports each binding that depends on it.
        view = Utils.findRequiredView(source, R.id.rl_profession, "field 'rlProfession' and method 'onViewClicked'");
        // castView checks that the found view really is a RelativeLayout before it is stored.
        target.rlProfession = Utils.castView(view, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
        viewRlProfession = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Only the fields are set for the radio buttons and their groups; no check-change
        // listeners are attached, so reading the selections is left to the activity.
        target.radioNormal = Utils.findRequiredViewAsType(source, R.id.radio_normal, "field 'radioNormal'", RadioButton.class);
        target.radioAntenna = Utils.findRequiredViewAsType(source, R.id.radio_antenna, "field 'radioAntenna'", RadioButton.class);
        target.radioStar = Utils.findRequiredViewAsType(source, R.id.radio_star, "field 'radioStar'", RadioButton.class);
        target.radioOther = Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'radioOther'", RadioButton.class);
        target.groupState = Utils.findRequiredViewAsType(source, R.id.group_state, "field 'groupState'", RadioGroup.class);
        target.tvOptional = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'tvOptional'", TextView.class);
        target.flDegree = Utils.findRequiredViewAsType(source, R.id.fl_degree, "field 'flDegree'", FlowLayout.class);
        // Left and right ear each get their own button and FlowLayout, and the same pairing
        // repeats for level below.
        target.radioTypeEarLeft = Utils.findRequiredViewAsType(source, R.id.radio_type_ear_left, "field 'radioTypeEarLeft'", RadioButton.class);
        target.radioTypeEarRight = Utils.findRequiredViewAsType(source, R.id.radio_type_ear_right, "field 'radioTypeEarRight'", RadioButton.class);
        target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", RadioGroup.class);
        target.flTypeEarLeft = Utils.findRequiredViewAsType(source, R.id.fl_type_ear_left, "field 'flTypeEarLeft'", FlowLayout.class);
        target.flTypeEarRight = Utils.findRequiredViewAsType(source, R.id.fl_type_ear_right, "field 'flTypeEarRight'", FlowLayout.class);
        target.radioLevelEarLeft = Utils.findRequiredViewAsType(source, R.id.radio_level_ear_left, "field 'radioLevelEarLeft'", RadioButton.class);
        target.radioLevelEarRight = Utils.findRequiredViewAsType(source, R.id.radio_level_ear_right, "field 'radioLevelEarRight'", RadioButton.class);
        target.groupLevel = Utils.findRequiredViewAsType(source, R.id.group_level, "field 'groupLevel'", RadioGroup.class);
        target.flLevelEarLeft = Utils.findRequiredViewAsType(source, R.id.fl_level_ear_left, "field 'flLevelEarLeft'", FlowLayout.class);
        target.flLevelEarRight = Utils.findRequiredViewAsType(source, R.id.fl_level_ear_right, "field 'flLevelEarRight'", FlowLayout.class);
        target.flExperience = Utils.findRequiredViewAsType(source, R.id.fl_experience, "field 'flExperience'", FlowLayout.class);
        target.llOptional = Utils.findRequiredViewAsType(source, R.id.ll_optional, "field 'llOptional'", LinearLayout.class);
        target.flFrequency = Utils.findRequiredViewAsType(source, R.id.fl_frequency, "field 'flFrequency'", FlowLayout.class);
        target.flWay = Utils.findRequiredViewAsType(source, R.id.fl_way, "field 'flWay'", FlowLayout.class);
        target.flFrom = Utils.findRequiredViewAsType(source, R.id.fl_from, "field 'flFrom'", FlowLayout.class);
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity can still be reached after this.target is cleared.
        DetailedActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;

        // Nulls every bound field so the activity stops referring to the views after unbinding.
        target.flLabelDetailed = null;
        target.tvProfession = null;
        target.rlProfession = null;
        target.radioNormal = null;
        target.radioAntenna = null;
        target.radioStar = null;
        target.radioOther = null;
        target.groupState = null;
        target.tvOptional = null;
        target.flDegree = null;
        target.radioTypeEarLeft = null;
        target.radioTypeEarRight = null;
        target.groupType = null;
        target.flTypeEarLeft = null;
        target.flTypeEarRight = null;
        target.radioLevelEarLeft = null;
        target.radioLevelEarRight = null;
        target.groupLevel = null;
        target.flLevelEarLeft = null;
        target.flLevelEarRight = null;
        target.flExperience = null;
        target.llOptional = null;
        target.flFrequency = null;
        target.flWay = null;
        target.flFrom = null;
        target.flStatus = null;

        // The listener captured target, so removing it stops the row from calling into the
        // activity after unbind.
        viewRlProfession.setOnClickListener(null);
        viewRlProfession = null;
    }
}
