/*
 * Binds all six BaseDialog view fields and links the confirm and close views to onViewClicked. It
 * keeps those two views so unbind can remove their listeners. Views without a click handler are
 * located and type-checked in one call. Clickable ones are found first and then cast, so the same
 * reference can also receive the listener.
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

public class BaseDialog_ViewBinding implements Unbinder {
  private BaseDialog target;

  private View confirmView;

  private View closeView;

  @UiThread
  public BaseDialog_ViewBinding(BaseDialog target) {
    // Uses the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDialog_ViewBinding(final BaseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and type-checks the view, and fails with the quoted
    // field name if either step fails.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The confirm view is bound as a field and also given a click listener, so it is looked up
    // once and reused.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_question is bound without a listener because showQuestion only changes its visibility.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy survives setting this.target to null, which makes any second unbind throw.
    BaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, a later showQuestion call on the dialog would throw NullPointerException.
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm = null;
    target.ivClose = null;
    target.tvQuestion = null;

    // Removing the two listeners releases their references to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
