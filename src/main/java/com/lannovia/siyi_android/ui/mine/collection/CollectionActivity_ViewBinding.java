/*
 * Binds CollectionActivity's tab strip and pager fields to views under a root view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's layout must already be set when it runs.
 */
package com.lannovia.siyi_android.ui.mine.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing or holds another view type, and names
    // the field in the error.
    target.tabFavorite = Utils.findRequiredViewAsType(source, R.id.tab_favorite, "field 'tabFavorite'", ZTabLayout.class);
    target.vpFavorite = Utils.findRequiredViewAsType(source, R.id.vp_favorite, "field 'vpFavorite'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFavorite = null;
    target.vpFavorite = null;
  }
}
