/*
 * Connects ReadCheckInFragment's view fields to views found in the inflated layout and routes
 * clicks on six views to onViewClicked. The constructor looks up each id, assigns the field and,
 * for clickable ids, attaches a debouncing listener while keeping the view in a private field.
 * unbind reverses this: it nulls the target's fields, detaches each stored listener and clears the
 * target reference, so a second call fails.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class ReadCheckInFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ReadCheckInFragment target;

    /**
     * Click-bound views are kept so unbind can detach their listeners later; some of them have no
     * matching field on the fragment.
     */
    private View viewAdd;
    private View viewSelectTime;
    private View viewSelectBook;
    private View viewExperience;
    private View viewRule;
    private View viewDelete;

    @UiThread
    public ReadCheckInFragment_ViewBinding(final ReadCheckInFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType fails at bind time when the id is missing from the layout
        // or the view has another type.
        target.flPeople = Utils.findRequiredViewAsType(source, R.id.fl_people, "field 'flPeople'", FlowLayout.class);
        target.flStyle = Utils.findRequiredViewAsType(source, R.id.fl_style, "field 'flStyle'", FlowLayout.class);
        target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FlowLayout.class);
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FlowLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
        // iv_add is both a field and a click target, so it is looked up once, then cast and stored
        // in the field and in viewAdd.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewAdd = view;
        // DebouncingOnClickListener drops rapid repeat clicks before passing the view on to the
        // fragment's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvSelectBook = Utils.findRequiredViewAsType(source, R.id.tv_select_book, "field 'tvSelectBook'", TextView.class);
        target.cbPublic = Utils.findRequiredViewAsType(source, R.id.cb_public, "field 'cbPublic'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime' and method 'onViewClicked'");
        target.rlSelectTime = Utils.castView(view, R.id.rl_select_time, "field 'rlSelectTime'", RelativeLayout.class);
        viewSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        // rl_select_book, rl_experience, tv_rule and iv_delete are click-only: the fragment holds
        // no field for them, so only the local reference is kept.
        view = Utils.findRequiredView(source, R.id.rl_select_book, "method 'onViewClicked'");
        viewSelectBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_experience, "method 'onViewClicked'");
        viewExperience = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadCheckInFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding on to them.
        target.flPeople = null;
        target.flStyle = null;
        target.flTime = null;
        target.flStatus = null;
        target.radioGroup = null;
        target.llImage = null;
        target.llVideo = null;
        target.rlAudio = null;
        target.ivAdd = null;
        target.rvImage = null;
        target.rvVideo = null;
        target.tvDuration = null;
        target.tvSelectBook = null;
        target.cbPublic = null;
        target.rlSelectTime = null;
        target.tvSelectTime = null;

        // Each listener holds the fragment, so it is detached before the stored view reference is
        // dropped.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
        viewSelectBook.setOnClickListener(null);
        viewSelectBook = null;
        viewExperience.setOnClickListener(null);
        viewExperience = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
