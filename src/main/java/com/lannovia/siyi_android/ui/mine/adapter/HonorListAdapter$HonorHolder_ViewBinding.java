/*
 * Binds the six view fields of HonorListAdapter's row holder to the views with matching ids and
 * nulls them on unbind. The constructor throws if an id is absent from the row or maps to another
 * view type. unbind throws if the bindings were already cleared.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class HonorListAdapter$HonorHolder_ViewBinding implements Unbinder {
  private HonorListAdapter.HonorHolder target;

  @UiThread
  public HonorListAdapter$HonorHolder_ViewBinding(HonorListAdapter.HonorHolder target, View source) {
    this.target = target;

    // Each view is found in the same source row and cast to the field's declared type.
    target.imageDiligent = Utils.findRequiredViewAsType(source, R.id.image_diligent, "field 'imageDiligent'", ImageView.class);
    target.tvHonorName = Utils.findRequiredViewAsType(source, R.id.tv_honor_name, "field 'tvHonorName'", TextView.class);
    target.tvHonorTitle = Utils.findRequiredViewAsType(source, R.id.tv_honor_title, "field 'tvHonorTitle'", TextView.class);
    target.tvHonorDay = Utils.findRequiredViewAsType(source, R.id.tv_honor_day, "field 'tvHonorDay'", TextView.class);
    target.tvHonorSchedule = Utils.findRequiredViewAsType(source, R.id.tv_honor_schedule, "field 'tvHonorSchedule'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields is what makes a repeated unbind detectable.
    HonorListAdapter.HonorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageDiligent = null;
    target.tvHonorName = null;
    target.tvHonorTitle = null;
    target.tvHonorDay = null;
    target.tvHonorSchedule = null;
    target.pb = null;
  }
}
