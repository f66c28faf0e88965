/*
 * Fills the seven view fields of CourseAdapter.CourseHolder from a row view and clears them on
 * unbind. The constructor runs when CourseHolder calls ButterKnife.bind. It resolves each id in
 * the source view and requires it to hold the declared class, so a missing or retyped view fails
 * at construction. unbind refuses to run twice, then nulls every field so the holder no longer
 * points at the row's views.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class CourseAdapter$CourseHolder_ViewBinding implements Unbinder {
  private CourseAdapter.CourseHolder target;

  @UiThread
  public CourseAdapter$CourseHolder_ViewBinding(CourseAdapter.CourseHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_course lacks the id or the view has another class, so the layout
    // must keep these seven ids with these types.
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction, "field 'tvCourseIntroduction'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'tvCourseDate'", TextView.class);
    target.ivCourseAvatar = Utils.findRequiredViewAsType(source, R.id.iv_course_avatar, "field 'ivCourseAvatar'", RoundImageView.class);
    target.tvCourseLabel = Utils.findRequiredViewAsType(source, R.id.tv_course_label, "field 'tvCourseLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.CourseHolder target = this.target;
    // A repeated call finds target null and throws, making unbind a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, and the binding itself already dropped target above.
    target.tvFree = null;
    target.tvCourseTitle = null;
    target.tvCourseIntroduction = null;
    target.tvCoursePrice = null;
    target.tvCourseDate = null;
    target.ivCourseAvatar = null;
    target.tvCourseLabel = null;
  }
}
