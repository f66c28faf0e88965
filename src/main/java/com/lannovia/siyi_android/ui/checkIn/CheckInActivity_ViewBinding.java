/*
 * Binds CheckInActivity's tab labels, underlines and pager to their view ids, and wires the two
 * tab header containers to onViewClicked. Each lookup is required, so a missing view throws with
 * the field or method name given. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.viewPager.NoScrollViewPager;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  /**
   * Kept, like viewLlActivity, so unbind can remove the click listeners.
   */
  private View viewLlRead;

  private View viewLlActivity;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.lineRead = Utils.findRequiredView(source, R.id.line_read, "field 'lineRead'");
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.lineActivity = Utils.findRequiredView(source, R.id.line_activity, "field 'lineActivity'");
    target.vpCheckIn = Utils.findRequiredViewAsType(source, R.id.vp_check_in, "field 'vpCheckIn'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_read, "method 'onViewClicked'");
    viewLlRead = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onViewClicked'");
    viewLlActivity = view;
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
    CheckInActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRead = null;
    target.lineRead = null;
    target.tvActivity = null;
    target.lineActivity = null;
    target.vpCheckIn = null;

    // Removing the listeners stops the header views from calling back into the unbound activity.
    viewLlRead.setOnClickListener(null);
    viewLlRead = null;
    viewLlActivity.setOnClickListener(null);
    viewLlActivity = null;
  }
}
