/*
 * Wires GroupBuyActivity's annotated view fields to their views and routes clicks on tv_pay to
 * onViewClicked, then undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one takes any root. Each lookup fails at bind time
 * if the id is missing or the view has another type. The pay view is kept in its own field so
 * unbind can remove its click listener after the target's fields are cleared.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class GroupBuyActivity_ViewBinding implements Unbinder {
  private GroupBuyActivity target;

  private View payView;

  @UiThread
  public GroupBuyActivity_ViewBinding(GroupBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    View view;
    target.ivGroupBuyBanner = Utils.findRequiredViewAsType(source, R.id.iv_group_buy_banner, "field 'ivGroupBuyBanner'", RoundImageView.class);
    target.tvGroupBuyType = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_type, "field 'tvGroupBuyType'", TextView.class);
    target.tvGroupBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_title, "field 'tvGroupBuyTitle'", TextView.class);
    target.tvGroupBuyInfo = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_info, "field 'tvGroupBuyInfo'", TextView.class);
    target.tvGroupBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_price, "field 'tvGroupBuyPrice'", TextView.class);
    target.tvGroupBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_date, "field 'tvGroupBuyDate'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rvGroupType = Utils.findRequiredViewAsType(source, R.id.rv_group_type, "field 'rvGroupType'", RecyclerView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // tv_pay is found once and used both for the tvPay field and for the click listener, so the
    // cast to TextView is done as a separate step.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    // The debouncing listener drops a click that comes too soon after another, which keeps a
    // double tap from opening two purchase dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivGroupBuyBanner = null;
    target.tvGroupBuyType = null;
    target.tvGroupBuyTitle = null;
    target.tvGroupBuyInfo = null;
    target.tvGroupBuyPrice = null;
    target.tvGroupBuyDate = null;
    target.rl = null;
    target.text = null;
    target.rvGroupType = null;
    target.tvPayPrice = null;
    target.tvPay = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // click callback.
    payView.setOnClickListener(null);
    payView = null;
  }
}
