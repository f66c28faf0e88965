/*
 * Given only the activity, the views are searched for in the window's decor view. The three plain
 * fields are looked up and cast in one step, while tv_pay is found first so the same view becomes
 * both tvPay and the click source.
 */
package com.lannovia.siyi_android.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds OpenMemberActivity's views and sends its clicks to onViewClicked; unbind clears them.
 */
public class OpenMemberActivity_ViewBinding implements Unbinder {
  private OpenMemberActivity target;

  private View viewTvPay;

  @UiThread
  public OpenMemberActivity_ViewBinding(OpenMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenMemberActivity_ViewBinding(final OpenMemberActivity target, View source) {
    this.target = target;

    View view;
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    target.cbDeduct = Utils.findRequiredViewAsType(source, R.id.cb_deduct, "field 'cbDeduct'", CheckBox.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    // Debounced, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMemberActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMember = null;
    target.cbDeduct = null;
    target.rvPrivilege = null;
    target.tvPay = null;

    // The listener is removed so the pay button stops calling into the released activity.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
