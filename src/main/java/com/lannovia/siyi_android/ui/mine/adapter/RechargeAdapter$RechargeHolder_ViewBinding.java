/*
 * Finds the three views of a RechargeAdapter option row and stores them in the holder, and unbind
 * sets them back to null. A second unbind throws because the first one cleared target.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class RechargeAdapter$RechargeHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private RechargeAdapter.RechargeHolder target;

  @UiThread
  public RechargeAdapter$RechargeHolder_ViewBinding(RechargeAdapter.RechargeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the row or the view
    // has another type.
    target.tvRechargeNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num, "field 'tvRechargeNum'", TextView.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
    target.linearRecharge = Utils.findRequiredViewAsType(source, R.id.linear_recharge, "field 'linearRecharge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeAdapter.RechargeHolder target = this.target;
    // Guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's view references once the binding is no longer needed.
    target.tvRechargeNum = null;
    target.tvRechargeMoney = null;
    target.linearRecharge = null;
  }
}
