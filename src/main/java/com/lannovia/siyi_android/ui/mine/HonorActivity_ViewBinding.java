/*
 * Looks up HonorActivity's three bound views by id, in the window's decor view when given only the
 * activity; a missing id makes findRequiredViewAsType throw, naming the field.
 */
package com.lannovia.siyi_android.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds HonorActivity's views; unbind clears them.
 */
public class HonorActivity_ViewBinding implements Unbinder {
  private HonorActivity target;

  @UiThread
  public HonorActivity_ViewBinding(HonorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorActivity_ViewBinding(HonorActivity target, View source) {
    this.target = target;

    target.tvHonorCount = Utils.findRequiredViewAsType(source, R.id.tv_honor_count, "field 'tvHonorCount'", TextView.class);
    target.rvHonorGet = Utils.findRequiredViewAsType(source, R.id.rv_honor_get, "field 'rvHonorGet'", RecyclerView.class);
    target.rvHonorNot = Utils.findRequiredViewAsType(source, R.id.rv_honor_not, "field 'rvHonorNot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No click listeners are bound here, so unbind only has fields to clear.
    target.tvHonorCount = null;
    target.rvHonorGet = null;
    target.rvHonorNot = null;
  }
}
