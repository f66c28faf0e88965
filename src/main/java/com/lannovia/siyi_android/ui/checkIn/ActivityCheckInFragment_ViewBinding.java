/*
 * Binds the check-in fragment's views into its fields, routes clicks on seven views to its single
 * onViewClicked method, and undoes both in unbind. The constructor looks up each view by id under
 * the given root and casts it to the field's type. It fails at once with an exception naming the
 * field or method if a view is missing or has the wrong type. Views that only carry a click
 * handler are kept in private fields so that unbind can detach their listeners. unbind may run at
 * most once, and afterwards the target's bound fields are null again.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class ActivityCheckInFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the bindings as cleared.
     */
    private ActivityCheckInFragment target;

    /**
     * These references are kept only so unbind can remove the click listeners. Four of these views
     * (way, experience, rule and delete) have no field on the target.
     */
    private View viewRlAddress;
    private View viewRlSelectTime;
    private View viewRlWay;
    private View viewRlExperience;
    private View viewIvDelete;
    private View viewTvRule;
    private View viewIvAdd;

    @UiThread
    public ActivityCheckInFragment_ViewBinding(final ActivityCheckInFragment target, View source) {
        this.target = target;

        View view;
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.llIndoor = Utils.findRequiredViewAsType(source, R.id.ll_indoor, "field 'llIndoor'", LinearLayout.class);
        // For a view that is both a field and a click target, it is found once, then cast and
        // stored, so the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        viewRlAddress = view;
        // ButterKnife's debouncing listener drops any click that arrives before the main thread
        // runs the re-enable it posts after the first click, so a fast double tap reaches
        // onViewClicked once. That shared handler must tell views apart by v.getId().
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flPeople = Utils.findRequiredViewAsType(source, R.id.fl_people, "field 'flPeople'", FlowLayout.class);
        target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FlowLayout.class);
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FlowLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
        target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cb_public, "field 'cbPublic'", CheckBox.class);
        target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", RadioGroup.class);
        target.etGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime' and method 'onViewClicked'");
        target.rlSelectTime = Utils.castView(view, R.id.rl_select_time, "field 'rlSelectTime'", RelativeLayout.class);
        viewRlSelectTime = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        // rl_way, rl_experience, tv_rule and iv_delete are bound for clicks only, which is why
        // their description string names just the method.
        view = Utils.findRequiredView(source, R.id.rl_way, "method 'onViewClicked'");
        viewRlWay = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_experience, "method 'onViewClicked'");
        viewRlExperience = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        viewTvRule = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        viewIvDelete = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCheckInFragment target = this.target;
        // A second unbind throws instead of passing silently, because target was cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the fragment holding no references to these views once
        // it is unbound.
        target.tvWay = null;
        target.llIndoor = null;
        target.rlAddress = null;
        target.flPeople = null;
        target.flTime = null;
        target.flStatus = null;
        target.radioGroup = null;
        target.llImage = null;
        target.llAudio = null;
        target.rlAudio = null;
        target.ivAdd = null;
        target.rvImage = null;
        target.rvVideo = null;
        target.tvDuration = null;
        target.cbPublic = null;
        target.groupType = null;
        target.etGameName = null;
        target.tvAddress = null;
        target.rlSelectTime = null;
        target.tvSelectTime = null;

        // Each anonymous listener captures target. Detaching them stops a view that outlives
        // unbind from calling onViewClicked on the fragment or keeping it reachable.
        viewRlAddress.setOnClickListener(null);
        viewRlAddress = null;
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewRlSelectTime.setOnClickListener(null);
        viewRlSelectTime = null;
        viewRlWay.setOnClickListener(null);
        viewRlWay = null;
        viewRlExperience.setOnClickListener(null);
        viewRlExperience = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
    }
}
