/*
 * Wires the ten view fields of a course collection row holder to the views with matching ids
 * inside the row, and later releases them. The constructor fills every field from the source view
 * and throws if an id is missing or the view has another type. unbind may be called only once; it
 * nulls the same fields so the holder stops referencing the row's views.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class CourseCollectionAdapter$CourseHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CourseCollectionAdapter.CourseHolder target;

  @UiThread
  public CourseCollectionAdapter$CourseHolder_ViewBinding(CourseCollectionAdapter.CourseHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; the quoted
    // field name is used only in the exception message when the view is absent.
    target.slidingCourse = Utils.findRequiredViewAsType(source, R.id.sliding_course, "field 'slidingCourse'", SlidingButtonView.class);
    target.contentCourse = Utils.findRequiredViewAsType(source, R.id.content_course, "field 'contentCourse'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'delete'", RelativeLayout.class);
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
    // The holder is read into a local and the field is cleared before any view is nulled, so a
    // repeated unbind throws instead of silently running again.
    CourseCollectionAdapter.CourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingCourse = null;
    target.contentCourse = null;
    target.delete = null;
    target.tvFree = null;
    target.tvCourseTitle = null;
    target.tvCourseIntroduction = null;
    target.tvCoursePrice = null;
    target.tvCourseDate = null;
    target.ivCourseAvatar = null;
    target.tvCourseLabel = null;
  }
}
