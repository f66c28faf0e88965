/*
 * Wires the invite dialog's fields and click handlers to views under a given root, following
 * ButterKnife's binding contract. ButterKnife.bind(dialog, view) in the dialog reaches the
 * two-argument constructor with the inflated layout, while the one-argument form searches the
 * dialog window's decor view. Five clickable views all route to onViewClicked, and each is
 * remembered in a field so unbind can detach it. unbind clears every field and listener once and
 * rejects a second call.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class InviteFriendsDialog_ViewBinding implements Unbinder {
  private InviteFriendsDialog target;

  /**
   * These fields keep the clickable views only so unbind can remove their listeners; their names
   * are used as they stand.
   */
  private View view2131231586;

  private View view2131231753;

  private View view2131231801;

  private View view2131231095;

  private View view2131231827;

  @UiThread
  public InviteFriendsDialog_ViewBinding(InviteFriendsDialog target) {
    // Uses the window's decor view as the search root, so this form finds the views only after
    // content has been set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsDialog_ViewBinding(final InviteFriendsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class, so the layout and the field types must stay in step.
    target.imgInvite = Utils.findRequiredViewAsType(source, R.id.img_invite, "field 'imgInvite'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_circle_invite, "field 'tvCircleInvite' and method 'onViewClicked'");
    target.tvCircleInvite = Utils.castView(view, R.id.tv_circle_invite, "field 'tvCircleInvite'", TextView.class);
    view2131231586 = view;
    // DebouncingOnClickListener drops a repeat click delivered before the previous click's reset
    // has run on the main thread, so a quick double tap starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_invite, "field 'tvQqInvite' and method 'onViewClicked'");
    target.tvQqInvite = Utils.castView(view, R.id.tv_qq_invite, "field 'tvQqInvite'", TextView.class);
    view2131231753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_space_invite, "field 'tvSpaceInvite' and method 'onViewClicked'");
    target.tvSpaceInvite = Utils.castView(view, R.id.tv_space_invite, "field 'tvSpaceInvite'", TextView.class);
    view2131231801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvInviteDay = Utils.findRequiredViewAsType(source, R.id.tv_invite_day, "field 'tvInviteDay'", TextView.class);
    target.imageInviteCode = Utils.findRequiredViewAsType(source, R.id.image_invite_code, "field 'imageInviteCode'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlContent'", RelativeLayout.class);
    target.tvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvInviteName'", TextView.class);
    // The close and WeChat views have no matching field on the dialog; only their click handlers
    // are attached.
    view = Utils.findRequiredView(source, R.id.iv_close_invite, "method 'onViewClicked'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weChat_invite, "method 'onViewClicked'");
    view2131231827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    InviteFriendsDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInvite = null;
    target.tvCircleInvite = null;
    target.tvQqInvite = null;
    target.tvSpaceInvite = null;
    target.llBottom = null;
    target.tvInviteDay = null;
    target.imageInviteCode = null;
    target.rlContent = null;
    target.tvInviteName = null;

    // Removing the listeners stops the kept views from holding the dialog through the anonymous
    // handlers.
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
    view2131231801.setOnClickListener(null);
    view2131231801 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231827.setOnClickListener(null);
    view2131231827 = null;
  }
}
