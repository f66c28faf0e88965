/*
 * Binds ReadSuggestActivity's five view fields to its layout views with ButterKnife, and nulls
 * them again in unbind. No click listeners are attached, so unbind has only fields to clear.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class ReadSuggestActivity_ViewBinding implements Unbinder {
  private ReadSuggestActivity target;

  @UiThread
  public ReadSuggestActivity_ViewBinding(ReadSuggestActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadSuggestActivity_ViewBinding(ReadSuggestActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when the id is missing or the view has the
    // wrong type.
    target.flowReadLabel = Utils.findRequiredViewAsType(source, R.id.flow_read_label, "field 'flowReadLabel'", FlowLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.vpBook = Utils.findRequiredViewAsType(source, R.id.vp_book, "field 'vpBook'", ViewPager.class);
    target.lrPoint = Utils.findRequiredViewAsType(source, R.id.lr_point, "field 'lrPoint'", LinearLayout.class);
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSuggestActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowReadLabel = null;
    target.linearName = null;
    target.vpBook = null;
    target.lrPoint = null;
    target.tvProblem = null;
  }
}
