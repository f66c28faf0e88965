/*
 * Finds the three views of an OpenMemberAdapter option row and stores them in the holder, and
 * unbind sets them back to null. unbind can run only once; a second call throws because target is
 * already null.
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

public class OpenMemberAdapter$OpenMemberHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run.
   */
  private OpenMemberAdapter.OpenMemberHolder target;

  @UiThread
  public OpenMemberAdapter$OpenMemberHolder_ViewBinding(OpenMemberAdapter.OpenMemberHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type.
    target.linearMember = Utils.findRequiredViewAsType(source, R.id.linear_member, "field 'linearMember'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_member_day, "field 'tvDay'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMemberAdapter.OpenMemberHolder target = this.target;
    // Guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's view references so it no longer keeps the row's views after unbinding.
    target.linearMember = null;
    target.tvDay = null;
    target.tvMoney = null;
  }
}
