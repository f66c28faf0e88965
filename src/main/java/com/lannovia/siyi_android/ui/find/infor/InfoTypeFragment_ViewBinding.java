/*
 * Binds InfoTypeFragment's recyclerView field to the XRecyclerView with id recyclerView inside the
 * given view, and nulls that field again on unbind.
 */
package com.lannovia.siyi_android.ui.find.infor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InfoTypeFragment_ViewBinding implements Unbinder {
  private InfoTypeFragment target;

  @UiThread
  public InfoTypeFragment_ViewBinding(InfoTypeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoTypeFragment target = this.target;
    // The first unbind clears target, so any later call throws instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
