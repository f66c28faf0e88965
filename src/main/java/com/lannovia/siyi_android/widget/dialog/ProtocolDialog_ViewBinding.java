/*
 * Binds the protocol dialog's content text and attaches click handlers for the agree and disagree
 * buttons, both routed to onViewClicked. The buttons are kept in fields only so unbind can detach
 * their listeners, and a second unbind throws.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View view2131231614;

  private View view2131231551;

  @UiThread
  public ProtocolDialog_ViewBinding(ProtocolDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView throws when a view is missing, so both the disagree and agree ids must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    ProtocolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
  }
}
