/*
 * Wires MineFragment's profile header and menu: nine fields get their views, and twelve views get
 * a listener that forwards to the single onViewClicked(View), so the fragment tells entries apart
 * by the clicked view's id. Two views, the message icon and the renew entry, are both fields and
 * click targets. Every clicked view is also kept in a field of its own so unbind can remove its
 * listener. There is no decor-view constructor; the caller passes the fragment's root view as
 * source.
 */
package com.lannovia.siyi_android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds MineFragment's header views and sends every entry's click to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to the fragment while bound and null after unbind; that null is how a repeat unbind is
   * detected.
   */
  private MineFragment target;
  /**
   * One field per click target, the only reference that lets unbind detach each listener.
   */
  private View viewRlvInfo;
  private View viewTvAccount;
  private View viewIvMessage;
  private View viewLinearCollection;
  private View viewLinearHonor;
  private View viewTvCourse;
  private View viewTvCalendar;
  private View viewTvIntegral;
  private View viewTvSettings;
  private View viewTvFeedback;
  private View viewRenewMember;
  private View viewInvite;

  /**
   * source must be the inflated fragment layout; every id below has to be in it, or
   * findRequiredView throws with the quoted description.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The field name and the id differ: ivHeader is bound to iv_mine_home.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_mine_home, "field 'ivHeader'", ImageView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so one lookup serves both and a wrong type is reported against the field.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    // Each listener debounces, so a fast double tap reaches onViewClicked once; the view is passed
    // through so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvPhone'", TextView.class);
    target.tvMineVip = Utils.findRequiredViewAsType(source, R.id.tv_mine_vip, "field 'tvMineVip'", TextView.class);
    // The renew entry is bound as tvRenewMember but its id is renew_member, without the tv_
    // prefix.
    view = Utils.findRequiredView(source, R.id.renew_member, "field 'tvRenewMember' and method 'onViewClicked'");
    target.tvRenewMember = Utils.castView(view, R.id.renew_member, "field 'tvRenewMember'", TextView.class);
    viewRenewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    // Click-only entries are found with findRequiredView and never cast, since the fragment keeps
    // no field for them.
    view = Utils.findRequiredView(source, R.id.rlv_info, "method 'onViewClicked'");
    viewRlvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
    viewTvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_collection, "method 'onViewClicked'");
    viewLinearCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_honor, "method 'onViewClicked'");
    viewLinearHonor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course, "method 'onViewClicked'");
    viewTvCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calendar, "method 'onViewClicked'");
    viewTvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "method 'onViewClicked'");
    viewTvIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    viewTvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onViewClicked'");
    viewInvite = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no reference to the old views.
    target.ivHeader = null;
    target.ivMessage = null;
    target.ivSex = null;
    target.tvContactUs = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvMineVip = null;
    target.tvRenewMember = null;
    target.tvAbout = null;

    // Each of the twelve listeners is removed before its field is cleared; a new click entry needs
    // a line in the constructor, a field, and a pair here.
    viewRlvInfo.setOnClickListener(null);
    viewRlvInfo = null;
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewLinearCollection.setOnClickListener(null);
    viewLinearCollection = null;
    viewLinearHonor.setOnClickListener(null);
    viewLinearHonor = null;
    viewTvCourse.setOnClickListener(null);
    viewTvCourse = null;
    viewTvCalendar.setOnClickListener(null);
    viewTvCalendar = null;
    viewTvIntegral.setOnClickListener(null);
    viewTvIntegral = null;
    viewTvSettings.setOnClickListener(null);
    viewTvSettings = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewRenewMember.setOnClickListener(null);
    viewRenewMember = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
