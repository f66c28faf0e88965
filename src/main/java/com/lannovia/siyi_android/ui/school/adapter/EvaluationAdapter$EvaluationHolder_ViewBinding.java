/*
 * Connects the six views of an evaluation row to the fields of an
 * EvaluationAdapter.EvaluationHolder: avatar, name, opinion, rating bar, time and a flow layout of
 * labels. It also clears them again. The holder's ButterKnife.bind call reaches this class by
 * name, the constructor runs before the adapter touches any field, and unbind works only once.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.RatingBarView;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;

public class EvaluationAdapter$EvaluationHolder_ViewBinding implements Unbinder {
  private EvaluationAdapter.EvaluationHolder target;

  @UiThread
  public EvaluationAdapter$EvaluationHolder_ViewBinding(EvaluationAdapter.EvaluationHolder target,
      View source) {
    this.target = target;

    // Lookups are required and typed, so the row layout must hold each id as the class named here.
    // Otherwise the error names the quoted field.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBarView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationAdapter.EvaluationHolder target = this.target;
    // Clearing target before the fields lets the null check reject a second unbind with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvOpinion = null;
    target.rating = null;
    target.tvTime = null;
    target.flLabel = null;
  }
}
