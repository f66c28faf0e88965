/*
 * Connects AgreeDialog's disagree and agree views to its onViewClicked handler and keeps both
 * views so unbind can later detach their listeners. ButterKnife.bind(dialog, view) creates it with
 * the inflated content view as the source.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class AgreeDialog_ViewBinding implements Unbinder {
  private AgreeDialog target;

  private View disagreeView;

  private View agreeView;

  @UiThread
  public AgreeDialog_ViewBinding(AgreeDialog target) {
    // This form looks the views up under the dialog window's decor view instead of a given root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeDialog_ViewBinding(final AgreeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the quoted description if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onViewClicked'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, and its id selects the branch in onViewClicked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    agreeView = view;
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
    // A second unbind throws; setting target to null marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their references to the dialog.
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
