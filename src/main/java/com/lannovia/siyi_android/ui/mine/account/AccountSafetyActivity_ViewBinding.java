/*
 * Wires AccountSafetyActivity to its layout. Three text fields are looked up and stored, and four
 * clickable rows all call onViewClicked with the clicked view, which switches on its id. The
 * one-argument constructor searches the window's decor view. Every lookup is required, so a
 * missing id or a view of the wrong type throws at bind time.
 */
package com.lannovia.siyi_android.ui.mine.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  /**
   * Each row view is kept only so that unbind can remove its click listener; none of them is
   * stored on the activity.
   */
  private View changePhoneNumberView;

  private View changePasswordView;

  private View bindVxView;

  private View bindQqView;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    target.tvBindVx = Utils.findRequiredViewAsType(source, R.id.tv_bind_vx, "field 'tvBindVx'", TextView.class);
    target.tvBindQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone_number, "method 'onViewClicked'");
    changePhoneNumberView = view;
    // Passing v lets the single onViewClicked tell the rows apart by id. The debouncing listener
    // filters out rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_vx, "method 'onViewClicked'");
    bindVxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_qq, "method 'onViewClicked'");
    bindQqView = view;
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
    AccountSafetyActivity target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindVx = null;
    target.tvBindQq = null;
    target.tvPassword = null;

    // Removing the listeners means the row views no longer hold references back to the activity
    // through their click handlers.
    changePhoneNumberView.setOnClickListener(null);
    changePhoneNumberView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    bindVxView.setOnClickListener(null);
    bindVxView = null;
    bindQqView.setOnClickListener(null);
    bindQqView = null;
  }
}
