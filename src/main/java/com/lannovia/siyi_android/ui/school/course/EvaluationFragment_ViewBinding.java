/*
 * Binds the fragment's recyclerView field to the view with id recyclerView in the given root, and
 * clears it on unbind so the fragment stops holding that view.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EvaluationFragment_ViewBinding implements Unbinder {

  private EvaluationFragment target;

  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
