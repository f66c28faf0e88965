/*
 * Connects PerfectBodyActivity's thirteen annotated view fields to their views and routes clicks
 * on rl_profession to onViewClicked. The one-argument constructor uses the window's decor view as
 * the source, so the layout must already be set. The two-argument constructor does the lookups and
 * keeps the click target in professionView. unbind nulls each field, removes that click listener
 * and clears the stored target, and throws if it is called again.
 */
package com.lannovia.siyi_android.ui.login.perfect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class PerfectBodyActivity_ViewBinding implements Unbinder {
  private PerfectBodyActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View professionView;

  @UiThread public PerfectBodyActivity_ViewBinding(PerfectBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectBodyActivity_ViewBinding(final PerfectBodyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, and the message names the field.
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlowLayout.class);
    target.tvOptional = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'tvOptional'", TextView.class);
    target.llOptional = Utils.findRequiredViewAsType(source, R.id.ll_optional, "field 'llOptional'", LinearLayout.class);
    target.groupState = Utils.findRequiredViewAsType(source, R.id.group_state, "field 'groupState'", RadioGroup.class);
    target.flDegree = Utils.findRequiredViewAsType(source, R.id.fl_degree, "field 'flDegree'", FlowLayout.class);
    target.groupType = Utils.findRequiredViewAsType(source, R.id.group_type, "field 'groupType'", RadioGroup.class);
    target.flTypeEarLeft = Utils.findRequiredViewAsType(source, R.id.fl_type_ear_left, "field 'flTypeEarLeft'", FlowLayout.class);
    target.flTypeEarRight = Utils.findRequiredViewAsType(source, R.id.fl_type_ear_right, "field 'flTypeEarRight'", FlowLayout.class);
    target.groupLevel = Utils.findRequiredViewAsType(source, R.id.group_level, "field 'groupLevel'", RadioGroup.class);
    target.flLevelEarLeft = Utils.findRequiredViewAsType(source, R.id.fl_level_ear_left, "field 'flLevelEarLeft'", FlowLayout.class);
    target.flLevelEarRight = Utils.findRequiredViewAsType(source, R.id.fl_level_ear_right, "field 'flLevelEarRight'", FlowLayout.class);
    target.flExperience = Utils.findRequiredViewAsType(source, R.id.fl_experience, "field 'flExperience'", FlowLayout.class);
    View view;
    // The "method" text names the handler in the error raised when rl_profession is missing.
    view = Utils.findRequiredView(source, R.id.rl_profession, "method 'onViewClicked'");
    professionView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick, so
    // quick double taps do not each start the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper @Override
  public void unbind() {
    PerfectBodyActivity target = this.target;
    // The target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProfession = null;
    target.flLabel = null;
    target.tvOptional = null;
    target.llOptional = null;
    target.groupState = null;
    target.flDegree = null;
    target.groupType = null;
    target.flTypeEarLeft = null;
    target.flTypeEarRight = null;
    target.groupLevel = null;
    target.flLevelEarLeft = null;
    target.flLevelEarRight = null;
    target.flExperience = null;

    // Removing the listener drops the reference that the view held to the activity through the
    // anonymous class.
    professionView.setOnClickListener(null);
    professionView = null;
  }
}
