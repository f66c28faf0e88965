/*
 * Binds a group-price row's price text, a second text view, the people count and the background
 * layout to a GroupTypeAdapter.GroupTypeHolder, and clears them again. The holder's
 * ButterKnife.bind call reaches this class by name, and unbind can run only once.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class GroupTypeAdapter$GroupTypeHolder_ViewBinding implements Unbinder {
  private GroupTypeAdapter.GroupTypeHolder target;

  @UiThread
  public GroupTypeAdapter$GroupTypeHolder_ViewBinding(GroupTypeAdapter.GroupTypeHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id fails with the quoted field name.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTypeAdapter.GroupTypeHolder target = this.target;
    // target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.text = null;
    target.tvPeople = null;
    target.llBg = null;
  }
}
