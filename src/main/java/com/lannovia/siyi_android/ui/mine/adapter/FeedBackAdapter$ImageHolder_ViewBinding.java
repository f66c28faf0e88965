/*
 * Binds the image holder's three ImageView fields to the views with matching ids in a row and
 * clears them on unbind, which throws if called a second time.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class FeedBackAdapter$ImageHolder_ViewBinding implements Unbinder {
  private FeedBackAdapter.ImageHolder target;

  @UiThread
  public FeedBackAdapter$ImageHolder_ViewBinding(FeedBackAdapter.ImageHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivDelete = null;
    target.ivPlay = null;
  }
}
