/*
 * Finds RechargeActivity's views by id, stores them in its fields, and routes taps on the pay view
 * and the agreement view to onViewClicked. unbind undoes all of this. Each required lookup throws
 * if its id is missing from the layout, and the debouncing listener ignores a repeat tap that
 * comes before the previous one is handled.
 */
package com.lannovia.siyi_android.ui.mine.account;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against a second unbind.
   */
  private RechargeActivity target;

  /**
   * The clickable views are kept here so unbind can still clear their listeners after the
   * activity's fields are set to null.
   */
  private View viewStraightway;

  private View viewRecharge;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'rvRecharge'", RecyclerView.class);
    // The view is fetched untyped and then cast, because the same View is needed both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.straightway, "field 'tvStraightway' and method 'onViewClicked'");
    target.tvStraightway = Utils.castView(view, R.id.straightway, "field 'tvStraightway'", TextView.class);
    viewStraightway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvRecharge = null;
    target.tvStraightway = null;
    target.radioGroup = null;
    target.tvRecharge = null;

    // Clearing the listeners removes the anonymous listeners that still hold the activity.
    viewStraightway.setOnClickListener(null);
    viewStraightway = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
