/*
 * Binds CourseCollectionFragment's recyclerView field to the matching view in the given root, and
 * nulls that field on unbind.
 */
package com.lannovia.siyi_android.ui.mine.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CourseCollectionFragment_ViewBinding implements Unbinder {
  private CourseCollectionFragment target;

  @UiThread
  public CourseCollectionFragment_ViewBinding(CourseCollectionFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is absent or the view is not an XRecyclerView; the field name
    // is used in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCollectionFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
