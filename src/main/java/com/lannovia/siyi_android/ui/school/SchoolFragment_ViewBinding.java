/*
 * Connects SchoolFragment's three view fields to views found in its root view and routes taps on
 * the search icon to onViewClicked. The constructor fills the fields and attaches the listener.
 * unbind undoes both exactly once, after which the binding holds no reference to the fragment.
 */
package com.lannovia.siyi_android.ui.school;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.viewPager.NoScrollViewPager;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewSearchSchool;

  @UiThread
  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    target.tabSchool = Utils.findRequiredViewAsType(source, R.id.tab_school, "field 'tabSchool'", ZTabLayout.class);
    target.vpSchool = Utils.findRequiredViewAsType(source, R.id.vp_school, "field 'vpSchool'", NoScrollViewPager.class);
    // Fetched as a plain View because it serves both the searchSchool field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.search_school, "field 'searchSchool' and method 'onViewClicked'");
    target.searchSchool = Utils.castView(view, R.id.search_school, "field 'searchSchool'", ImageView.class);
    viewSearchSchool = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a quick
    // double tap does not open SearchActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabSchool = null;
    target.vpSchool = null;
    target.searchSchool = null;

    // Removing the listener drops the reference that the anonymous class holds to the fragment.
    viewSearchSchool.setOnClickListener(null);
    viewSearchSchool = null;
  }
}
