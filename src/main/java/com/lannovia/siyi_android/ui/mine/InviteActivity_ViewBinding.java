/*
 * Binds InviteActivity's banner and invite text view from a root view and sends clicks on that
 * text view to onViewClicked. The clicked view is kept in a field so that unbind can remove its
 * click listener as well as clear the bound fields. Any missing view makes the constructor fail at
 * once.
 */
package com.lannovia.siyi_android.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.banner.BannerViewPagerInvite;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvInviteLoginView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    target.bannerInvite = Utils.findRequiredViewAsType(source, R.id.banner_invite, "field 'bannerInvite'", BannerViewPagerInvite.class);
    // One lookup serves both the field and the click binding. The description names both, so an
    // error for a missing view covers either one.
    View view = Utils.findRequiredView(source, R.id.tv_invite_login, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite_login, "field 'tvInvite'", TextView.class);
    tvInviteLoginView = view;
    // The debouncing listener ignores further clicks that come in quick succession, so a single
    // tap opens a single share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerInvite = null;
    target.tvInvite = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    tvInviteLoginView.setOnClickListener(null);
    tvInviteLoginView = null;
  }
}
