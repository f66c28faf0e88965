/*
 * Finds the thumbnail image and play icon in a CircleImageAdapter.CircleImageHolder row and nulls
 * them again on unbind. Both lookups are required, so the item layout must contain both ids as
 * ImageViews. unbind throws if called twice.
 */
package com.lannovia.siyi_android.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class CircleImageAdapter$CircleImageHolder_ViewBinding implements Unbinder {
  private CircleImageAdapter.CircleImageHolder target;

  @UiThread
  public CircleImageAdapter$CircleImageHolder_ViewBinding(CircleImageAdapter.CircleImageHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleImageAdapter.CircleImageHolder target = this.target;
    // A second unbind finds the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivPlay = null;
  }
}
