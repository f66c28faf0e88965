/*
 * Binds DirectoryFragment's recycler view from the given root view, throwing if it is missing, and
 * unbind clears it.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DirectoryFragment_ViewBinding implements Unbinder {
  private DirectoryFragment target;

  @UiThread
  public DirectoryFragment_ViewBinding(DirectoryFragment target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryFragment target = this.target;
    // A second unbind throws, and target is cleared before the field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
