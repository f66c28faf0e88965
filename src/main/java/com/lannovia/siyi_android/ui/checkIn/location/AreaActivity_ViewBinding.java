/*
 * Looks up AreaActivity's address text, refresh text and location list from a view tree and clears
 * them on unbind. The one-argument constructor uses the activity window's decor view as that tree,
 * so it must run after the content view is set. Each lookup requires the view to exist with the
 * stated type. unbind nulls its own target first, so a second call throws IllegalStateException.
 */
package com.lannovia.siyi_android.ui.checkIn.location;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAddress = null;
    target.tvRefresh = null;
    target.rvLocation = null;
  }

  @UiThread
  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
  }
}
