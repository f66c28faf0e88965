/*
 * Connects a RechargeDialog's confirm and close views to its onViewClicked(View) handler and
 * undoes that in unbind. It finds the views under the dialog window's decor view or under a given
 * root. The views are kept only so their listeners can be cleared later.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class RechargeDialog_ViewBinding implements Unbinder {
  private RechargeDialog target;

  private View confirmView;

  private View closeView;

  @UiThread
  public RechargeDialog_ViewBinding(RechargeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be set
    // when this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Both views share one handler, so onViewClicked tells them apart by view id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    // A second call to unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
