/*
 * Binds CourseFragment's tab layout and view pager from the given root view, throwing if either id
 * is missing, and unbind clears both fields.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  @UiThread
  public CourseFragment_ViewBinding(CourseFragment target, View view) {
    this.target = target;

    target.tabCourse = Utils.findRequiredViewAsType(view, R.id.tab_course, "field 'tabCourse'", ZTabLayout.class);
    target.vpCourse = Utils.findRequiredViewAsType(view, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws, and target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCourse = null;
    target.vpCourse = null;
  }
}
