/*
 * Looks up the pager and counter views by id in the given root and assigns them to the activity's
 * fields, throwing if either is missing or of another type. unbind nulls both fields and can run
 * only once.
 */
package com.lannovia.siyi_android.ui.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds BigImgActivity's views; unbind clears them.
 */
public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    // Without an explicit root, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target, View source) {
    this.target = target;

    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", ViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImg = null;
    target.tvIndex = null;
  }
}
