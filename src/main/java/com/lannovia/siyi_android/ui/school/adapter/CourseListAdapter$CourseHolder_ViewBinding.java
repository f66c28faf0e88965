/*
 * Binds the seven views of one course row to the fields of a CourseListAdapter.CourseHolder and
 * releases them again. The holder's ButterKnife.bind call reaches this class by its name. The
 * constructor fills every field at once, and unbind can then run a single time.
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

public class CourseListAdapter$CourseHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private CourseListAdapter.CourseHolder target;

  @UiThread
  public CourseListAdapter$CourseHolder_ViewBinding(CourseListAdapter.CourseHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view's class. The quoted text names
    // the field in the error raised when the view is absent or of another type, so the row layout
    // must contain every id below.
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
    CourseListAdapter.CourseHolder target = this.target;
    // unbind reads and clears target before touching the fields, so it can succeed only once. A
    // repeat call finds null and throws IllegalStateException before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFree = null;
    target.tvCourseTitle = null;
    target.tvCourseIntroduction = null;
    target.tvCoursePrice = null;
    target.tvCourseDate = null;
    target.ivCourseAvatar = null;
    target.tvCourseLabel = null;
  }
}
