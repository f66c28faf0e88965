/*
 * Wires ChangeNumberActivity to its layout: it finds the phone and code inputs plus the second and
 * tv_next_step views under source, assigns them to the activity's fields and routes clicks on the
 * two clickable views to onViewClicked. unbind clears the fields and removes both listeners, and
 * may run only once.
 */
package com.lannovia.siyi_android.ui.mine.change;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ChangeNumberActivity_ViewBinding implements Unbinder {
  private ChangeNumberActivity target;

  private View viewSecond;

  private View viewTvNextStep;

  @UiThread
  public ChangeNumberActivity_ViewBinding(ChangeNumberActivity target) {
    // Searches from the window's decor view, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNumberActivity_ViewBinding(final ChangeNumberActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if R.id.et_change_number is absent or is not an EditText.
    target.etChangeNumber = Utils.findRequiredViewAsType(source, R.id.et_change_number, "field 'etChangeNumber'", EditText.class);
    target.etChangeCode = Utils.findRequiredViewAsType(source, R.id.et_change_code, "field 'etChangeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onViewClicked'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", TextView.class);
    // Kept so unbind can detach this listener.
    viewSecond = view;
    // Debouncing drops rapid repeat taps, so one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    viewTvNextStep = view;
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
    ChangeNumberActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChangeNumber = null;
    target.etChangeCode = null;
    target.second = null;
    target.tvNextStep = null;

    // Removing the listeners releases their references to the former target.
    viewSecond.setOnClickListener(null);
    viewSecond = null;
    viewTvNextStep.setOnClickListener(null);
    viewTvNextStep = null;
  }
}
