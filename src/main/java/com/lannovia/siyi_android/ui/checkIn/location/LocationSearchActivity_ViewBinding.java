/*
 * Connects LocationSearchActivity's search box and result list fields to their views and routes
 * taps on the back and search icons to onViewClicked. The one-argument constructor uses the
 * window's decor view as the view tree, and each lookup requires its id to exist. Each click
 * listener is a DebouncingOnClickListener that calls the captured target. unbind nulls the fields
 * and removes both click listeners, and throws IllegalStateException on a second call.
 */
package com.lannovia.siyi_android.ui.checkIn.location;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  /**
   * Kept so unbind can detach the click listeners it set, since the activity has no fields for
   * these two views.
   */
  private View backImgView;

  private View imageSearchView;

  @UiThread
  public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editSearch = null;
    target.recyclerAddress = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
  }

  @UiThread
  public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter rather than this.target, which unbind sets
        // to null.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'onViewClicked'");
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
