/*
 * Binds a ProfessionAdapter.ProfessionHolder to rl_item, tv_address, iv_into and iv_selection in
 * its row view. unbind nulls those four fields together with the stored holder. Calling unbind a
 * second time throws IllegalStateException because the holder reference is already cleared.
 */
package com.lannovia.siyi_android.ui.login.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class ProfessionAdapter$ProfessionHolder_ViewBinding implements Unbinder {
  private ProfessionAdapter.ProfessionHolder target;

  @UiThread public ProfessionAdapter$ProfessionHolder_ViewBinding(ProfessionAdapter.ProfessionHolder target,
      View source) {
    this.target = target;

    // The ButterKnife lookup throws if a required id is absent or has the wrong view type, and
    // names the field in the message.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
    target.ivSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
  }

  @CallSuper @Override
  public void unbind() {
    ProfessionAdapter.ProfessionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.tvAddress = null;
    target.ivInto = null;
    target.ivSelection = null;
  }
}
