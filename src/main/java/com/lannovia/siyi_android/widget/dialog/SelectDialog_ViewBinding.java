/*
 * Binds SelectDialog's title text and wheel from a root view and forwards close and confirm taps
 * to its onViewClicked(View), which branches on the view id. The default root is the dialog
 * window's decor view. Required lookups fail binding at once when an id is missing or has the
 * wrong type. unbind clears both fields and both listeners and rejects a second call.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.lannovia.siyi_android.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  private View closeView;

  private View confirmView;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up as a WheelView, so the layout must declare that type under this id.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // Close and confirm need only listeners, not fields, so their views are kept just for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    SelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wheelView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
