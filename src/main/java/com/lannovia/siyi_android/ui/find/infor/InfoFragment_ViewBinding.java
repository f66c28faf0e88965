/*
 * Binds InfoFragment's tab layout and ViewPager to the views with ids tab_info and vp_info in the
 * given view, and nulls both fields in unbind.
 */
package com.lannovia.siyi_android.ui.find.infor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  @UiThread
  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    target.tabInfo = Utils.findRequiredViewAsType(source, R.id.tab_info, "field 'tabInfo'", ZTabLayout.class);
    target.vpInfo = Utils.findRequiredViewAsType(source, R.id.vp_info, "field 'vpInfo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoFragment target = this.target;
    // The first unbind clears target, so a second call throws before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabInfo = null;
    target.vpInfo = null;
  }
}
