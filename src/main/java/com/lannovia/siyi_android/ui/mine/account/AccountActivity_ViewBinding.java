/*
 * Connects AccountActivity's annotated fields to views found in its layout and wires the recharge
 * row's click to onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view. Each lookup is required, so a missing id or a view of the wrong type throws
 * while binding.
 */
package com.lannovia.siyi_android.ui.mine.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View rechargeView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    target.readMoney = Utils.findRequiredViewAsType(source, R.id.read_money, "field 'readMoney'", TextView.class);
    target.ztab = Utils.findRequiredViewAsType(source, R.id.ztab, "field 'ztab'", ZTabLayout.class);
    target.accountVp = Utils.findRequiredViewAsType(source, R.id.account_vp, "field 'accountVp'", ViewPager.class);
    // One view serves both the relativeLayout field and the click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'relativeLayout' and method 'onViewClicked'");
    target.relativeLayout = Utils.castView(view, R.id.rl_recharge, "field 'relativeLayout'", RelativeLayout.class);
    rechargeView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so a fast
    // double tap does not start two recharge screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readMoney = null;
    target.ztab = null;
    target.accountVp = null;
    target.relativeLayout = null;
    target.ivAccount = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
