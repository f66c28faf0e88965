/*
 * Binds the four views of an expert row to an ExpertTeamAdapter.ExpertTeamHolder and clears them
 * afterward. The holder's ButterKnife.bind call reaches this class by name. The constructor fills
 * each field, and unbind can run only once.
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

public class ExpertTeamAdapter$ExpertTeamHolder_ViewBinding implements Unbinder {
  private ExpertTeamAdapter.ExpertTeamHolder target;

  @UiThread
  public ExpertTeamAdapter$ExpertTeamHolder_ViewBinding(ExpertTeamAdapter.ExpertTeamHolder target,
      View source) {
    this.target = target;

    // Each view is required with the given class, so item_expert_team must contain these ids. A
    // failure names the quoted field.
    target.ivItemTeam = Utils.findRequiredViewAsType(source, R.id.iv_item_team, "field 'ivItemTeam'", RoundImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemExpert = Utils.findRequiredViewAsType(source, R.id.tv_item_expert, "field 'tvItemExpert'", TextView.class);
    target.tvItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_info, "field 'tvItemInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertTeamAdapter.ExpertTeamHolder target = this.target;
    // A repeat unbind throws here without touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemTeam = null;
    target.tvItemName = null;
    target.tvItemExpert = null;
    target.tvItemInfo = null;
  }
}
