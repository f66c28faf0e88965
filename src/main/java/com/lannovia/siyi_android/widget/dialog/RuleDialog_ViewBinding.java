/*
 * Binds RuleDialog's close image, title text, rules text and scroll view from a root view, and
 * sends close taps to the no-argument onViewClicked. The default root is the window's decor view.
 * Each view is required, so a layout missing one of these ids fails at binding time. unbind nulls
 * the four fields, removes the close listener and throws if run twice.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  private View closeView;

  @UiThread
  public RuleDialog_ViewBinding(RuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleDialog_ViewBinding(final RuleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument because only this view calls it.
        target.onViewClicked();
      }
    });
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'textView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after the binding drops its own reference.
    RuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvRule = null;
    target.textView = null;
    target.scrollView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
