/*
 * Binds HonorDialog's three text fields and its close icon, and makes the close icon call the
 * no-argument onViewClicked. The close view is kept so unbind can detach its listener after
 * clearing the dialog's fields.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class HonorDialog_ViewBinding implements Unbinder {
  private HonorDialog target;

  private View closeView;

  @UiThread
  public HonorDialog_ViewBinding(HonorDialog target) {
    // Uses the dialog window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorDialog_ViewBinding(final HonorDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view is not a
    // TextView.
    target.tvDialogHonorTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_honor_title, "field 'tvDialogHonorTitle'", TextView.class);
    target.tvDialogHonorName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_honor_name, "field 'tvDialogHonorName'", TextView.class);
    target.tvDialogHonorCheck = Utils.findRequiredViewAsType(source, R.id.tv_dialog_honor_check, "field 'tvDialogHonorCheck'", TextView.class);
    // The close icon is found once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null; a second call
    // throws.
    HonorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views held by the dialog.
    target.tvDialogHonorTitle = null;
    target.tvDialogHonorName = null;
    target.tvDialogHonorCheck = null;
    target.ivClose = null;

    // Detaching the listener drops its reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
