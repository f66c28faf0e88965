/*
 * Connects ReadReportActivity's view fields to the views in its layout with the ButterKnife
 * library, and sends clicks on three views to the activity's onViewClicked. The constructor looks
 * up each required id under the given root, casts it to the field's type and assigns it on the
 * activity. The back image, share image and date selector also get debounced click listeners.
 * unbind reverses all of this: it nulls every field, removes the three listeners and clears the
 * target, so a second call fails.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.PolylineView;
import com.lannovia.siyi_android.widget.WaveProgressView;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

/**
 * Keeps the activity and the three clickable views so that unbind can reach them after the
 * constructor returns.
 */
public class ReadReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used there as the sign that the bindings are already cleared.
   */
  private ReadReportActivity target;

  /**
   * Held separately from target.backImg because unbind nulls the activity's fields before it
   * removes the listeners through these references.
   */
  private View viewBackImg;

  private View viewShare;

  /**
   * The date selector has no matching field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View viewSelectDate;

  @UiThread
  public ReadReportActivity_ViewBinding(ReadReportActivity target) {
    // Uses the window's decor view as the search root, so any id in the window can be found. The
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadReportActivity_ViewBinding(final ReadReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes this description when the
    // id is absent or the view is not of the given class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The view is fetched uncast first because the same instance serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener drops taps that arrive before its reset runs on the main thread, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, and it is the only thing that differs between the three
        // listeners, which all call the same handler.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.pvStatus = Utils.findRequiredViewAsType(source, R.id.pv_status, "field 'pvStatus'", PolylineView.class);
    target.pvDuration = Utils.findRequiredViewAsType(source, R.id.pv_duration, "field 'pvDuration'", PolylineView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    target.tvReadLongTime = Utils.findRequiredViewAsType(source, R.id.tv_read_long_time, "field 'tvReadLongTime'", TextView.class);
    target.tvProblemNumber = Utils.findRequiredViewAsType(source, R.id.tv_problem_number, "field 'tvProblemNumber'", TextView.class);
    target.tvCheckInNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_in_number, "field 'tvCheckInNumber'", TextView.class);
    target.tvMotherDayCheck = Utils.findRequiredViewAsType(source, R.id.tv_mother_day_check, "field 'tvMotherDayCheck'", TextView.class);
    target.tvFatherDayCheck = Utils.findRequiredViewAsType(source, R.id.tv_father_day_check, "field 'tvFatherDayCheck'", TextView.class);
    target.tvOtherDayCheck = Utils.findRequiredViewAsType(source, R.id.tv_other_day_check, "field 'tvOtherDayCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Five wave progress views (top, left-top, left, right-top, right) are bound, each followed by
    // its own percentage and name text views.
    target.progressTop = Utils.findRequiredViewAsType(source, R.id.progress_top, "field 'progressTop'", WaveProgressView.class);
    target.tvTopPercentage = Utils.findRequiredViewAsType(source, R.id.tv_top_percentage, "field 'tvTopPercentage'", TextView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.progressLeftTop = Utils.findRequiredViewAsType(source, R.id.progress_left_top, "field 'progressLeftTop'", WaveProgressView.class);
    target.tvLeftTopPercentage = Utils.findRequiredViewAsType(source, R.id.tv_left_top_percentage, "field 'tvLeftTopPercentage'", TextView.class);
    target.tvLeftTopName = Utils.findRequiredViewAsType(source, R.id.tv_left_top_name, "field 'tvLeftTopName'", TextView.class);
    target.progressLeft = Utils.findRequiredViewAsType(source, R.id.progress_left, "field 'progressLeft'", WaveProgressView.class);
    target.tvLeftPercentage = Utils.findRequiredViewAsType(source, R.id.tv_left_percentage, "field 'tvLeftPercentage'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.progressRightTop = Utils.findRequiredViewAsType(source, R.id.progress_right_top, "field 'progressRightTop'", WaveProgressView.class);
    target.tvRightTopPercentage = Utils.findRequiredViewAsType(source, R.id.tv_right_top_percentage, "field 'tvRightTopPercentage'", TextView.class);
    target.tvRightTopName = Utils.findRequiredViewAsType(source, R.id.tv_right_top_name, "field 'tvRightTopName'", TextView.class);
    target.progressRight = Utils.findRequiredViewAsType(source, R.id.progress_right, "field 'progressRight'", WaveProgressView.class);
    target.tvRightPercentage = Utils.findRequiredViewAsType(source, R.id.tv_right_percentage, "field 'tvRightPercentage'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    // Bound only for its click, so no cast and no activity field are involved.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onViewClicked'");
    viewSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips even if a later step throws.
    this.target = null;

    target.scrollView = null;
    target.backImg = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvDate = null;
    target.pvStatus = null;
    target.pvDuration = null;
    target.ivHeader = null;
    target.tvReportName = null;
    target.tvReadLongTime = null;
    target.tvProblemNumber = null;
    target.tvCheckInNumber = null;
    target.tvMotherDayCheck = null;
    target.tvFatherDayCheck = null;
    target.tvOtherDayCheck = null;
    target.ivShare = null;
    target.progressTop = null;
    target.tvTopPercentage = null;
    target.tvTopName = null;
    target.progressLeftTop = null;
    target.tvLeftTopPercentage = null;
    target.tvLeftTopName = null;
    target.progressLeft = null;
    target.tvLeftPercentage = null;
    target.tvLeftName = null;
    target.progressRightTop = null;
    target.tvRightTopPercentage = null;
    target.tvRightTopName = null;
    target.progressRight = null;
    target.tvRightPercentage = null;
    target.tvRightName = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from holding the activity after unbind.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSelectDate.setOnClickListener(null);
    viewSelectDate = null;
  }
}
