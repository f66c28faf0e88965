/*
 * Wires GroupInviteActivity's view fields and sends clicks on tv_invite, backImg and tv_back to
 * its onViewClicked, which tells them apart by view id. Lookups fail at bind time when an id is
 * missing or has the wrong type. backImg and tv_back have no fields in the activity. The binder
 * keeps each clickable view in a field of its own so unbind can remove all three listeners after
 * clearing the activity's fields.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class GroupInviteActivity_ViewBinding implements Unbinder {
  private GroupInviteActivity target;

  private View inviteView;
  private View backImgView;
  private View tvBackView;

  @UiThread
  public GroupInviteActivity_ViewBinding(GroupInviteActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInviteActivity_ViewBinding(final GroupInviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    inviteView = view;
    // Each listener passes the clicked view through, which lets one onViewClicked serve three
    // buttons; the debouncing drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    target.tvGroupSurplus = Utils.findRequiredViewAsType(source, R.id.tv_group_surplus, "field 'tvGroupSurplus'", TextView.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInviteActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvInvite = null;
    target.tvGroupNumber = null;
    target.tvGroupSurplus = null;
    target.llPeople = null;

    // Listeners are removed so the views stop referencing the activity through their callbacks.
    inviteView.setOnClickListener(null);
    inviteView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
