/*
 * Connects EvaluateActivity's annotated fields to views in its layout and routes clicks on the
 * back and submit views to onViewClicked. The constructor looks up each view by id under a root
 * view and casts it to the field's type. It also keeps the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.lannovia.siyi_android.ui.mine.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.RatingBarView;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private EvaluateActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View commitView;

  private View backView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the string names the field in
    // that error.
    target.flowEvaluate = Utils.findRequiredViewAsType(source, R.id.flow_evaluate, "field 'flowEvaluate'", FlowLayout.class);
    target.ratingBarView = Utils.findRequiredViewAsType(source, R.id.ratingbar_evaluate, "field 'ratingBarView'", RatingBarView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commmit_evaluate, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.commmit_evaluate, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", RoundImageView.class);
    target.tvTitleEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_title_evaluate, "field 'tvTitleEvaluate'", TextView.class);
    target.tvContentEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_content_evaluate, "field 'tvContentEvaluate'", TextView.class);
    // Kept as a plain View because the field is declared as View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_evaluates, "field 'backEvaluates' and method 'onViewClicked'");
    target.backEvaluates = Utils.castView(view, R.id.back_evaluates, "field 'backEvaluates'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEvaluateType = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_type, "field 'tvEvaluateType'", TextView.class);
    target.tvEvaluatePrice = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_price, "field 'tvEvaluatePrice'", TextView.class);
    target.tvEvaluateDate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_date, "field 'tvEvaluateDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flowEvaluate = null;
    target.ratingBarView = null;
    target.tvEvaluate = null;
    target.tvCommit = null;
    target.ivEvaluate = null;
    target.tvTitleEvaluate = null;
    target.tvContentEvaluate = null;
    target.view1 = null;
    target.label = null;
    target.backEvaluates = null;
    target.tvEvaluateType = null;
    target.tvEvaluatePrice = null;
    target.tvEvaluateDate = null;

    // Removing the listeners drops the views' references to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
