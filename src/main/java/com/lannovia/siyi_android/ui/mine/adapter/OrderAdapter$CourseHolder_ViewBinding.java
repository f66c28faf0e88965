/*
 * Finds the eleven views of an OrderAdapter order row and stores them in the holder, and unbind
 * nulls them again. unbind is allowed once; a second call throws since target has already been
 * cleared.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class OrderAdapter$CourseHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private OrderAdapter.CourseHolder target;

  @UiThread
  public OrderAdapter$CourseHolder_ViewBinding(OrderAdapter.CourseHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or has
    // another type.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvRemainder = Utils.findRequiredViewAsType(source, R.id.tv_remainder, "field 'tvRemainder'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    // The course image must be a RoundImageView in the layout for this typed lookup to succeed.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", RoundImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.CourseHolder target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field. The holder's countDownTimer is not a bound view and is left alone.
    target.tvOrderNumber = null;
    target.tvRemainder = null;
    target.tvStatus = null;
    target.tvDown = null;
    target.ivCourse = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvIntroduction = null;
    target.tvPrice = null;
    target.tvButton = null;
    target.llPeople = null;
  }
}
