/*
 * Wires ChangePasswordActivity to its layout: it looks up the title, the four inputs and the two
 * clickable views carry_out and second under source and assigns them to the activity's fields.
 * Only carry_out and second get click listeners, both going to onViewClicked; the title and the
 * password and code inputs are plain lookups. unbind clears all seven fields and removes both
 * listeners, and a second call throws because target is already null.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewCarryOut;

  private View viewSecond;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_title or a view of another type throws with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carry_out, "field 'carryOut' and method 'onViewClicked'");
    target.carryOut = Utils.castView(view, R.id.carry_out, "field 'carryOut'", TextView.class);
    viewCarryOut = view;
    // Debouncing drops quick repeat taps on carry_out, so a double tap submits the password once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPasswordPhone = Utils.findRequiredViewAsType(source, R.id.et_password_phone, "field 'etPasswordPhone'", EditText.class);
    target.etPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_password_code, "field 'etPasswordCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onViewClicked'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", TextView.class);
    viewSecond = view;
    // The same debounced routing for second keeps a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found only to fill the fields; typing in these inputs goes through no listener here.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.carryOut = null;
    target.etPasswordPhone = null;
    target.etPasswordCode = null;
    target.second = null;
    target.etPassword = null;
    target.etPasswordAgain = null;

    // Only the two views that got listeners need them removed; the other fields are just nulled.
    viewCarryOut.setOnClickListener(null);
    viewCarryOut = null;
    viewSecond.setOnClickListener(null);
    viewSecond = null;
  }
}
