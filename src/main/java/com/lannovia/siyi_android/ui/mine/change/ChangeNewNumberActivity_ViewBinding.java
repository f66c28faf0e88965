/*
 * Wires ChangeNewNumberActivity to its layout: it looks up the two inputs and the two clickable
 * views by id under source, stores them in the activity's fields and sends clicks on second and
 * tv_ok to onViewClicked. unbind reverses this by clearing the fields and removing the listeners.
 * The constructors must run after the layout is set, or the required lookups fail.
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

public class ChangeNewNumberActivity_ViewBinding implements Unbinder {
  private ChangeNewNumberActivity target;

  private View viewSecond;

  private View viewTvOk;

  @UiThread
  public ChangeNewNumberActivity_ViewBinding(ChangeNewNumberActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNewNumberActivity_ViewBinding(final ChangeNewNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewCode = Utils.findRequiredViewAsType(source, R.id.et_new_code, "field 'etNewCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onViewClicked'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", TextView.class);
    // Kept so unbind can remove the listener from the same view later.
    viewSecond = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from sending two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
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
    ChangeNewNumberActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhone = null;
    target.etNewCode = null;
    target.second = null;
    target.tvOk = null;

    // Removing the listeners drops the references they hold to the activity.
    viewSecond.setOnClickListener(null);
    viewSecond = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
