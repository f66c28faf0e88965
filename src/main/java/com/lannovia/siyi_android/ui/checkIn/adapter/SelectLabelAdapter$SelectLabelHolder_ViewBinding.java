/*
 * Binds the label row holder's address text, arrow image and selection mark from its item view,
 * and clears them on unbind. The constructor looks up each id as a required view of the stated
 * type, so the row layout must hold all three. unbind nulls its own target before the fields, so
 * calling it twice throws IllegalStateException.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class SelectLabelAdapter$SelectLabelHolder_ViewBinding implements Unbinder {
  private SelectLabelAdapter.SelectLabelHolder target;

  @UiThread
  public SelectLabelAdapter$SelectLabelHolder_ViewBinding(
      SelectLabelAdapter.SelectLabelHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    target.ivSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLabelAdapter.SelectLabelHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAddress = null;
    target.ivInto = null;
    target.ivSelection = null;
  }
}
