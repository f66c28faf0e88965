/*
 * Wires UpdateDialog's views from its layout and sends clicks on the close icon and the upgrade
 * button to the dialog's onViewClicked. The one-argument constructor looks the views up in the
 * dialog window's decor view. unbind nulls the dialog's view fields and detaches both listeners,
 * and it can run only once.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds the title, release-notes WebView and close button of UpdateDialog and sends the close and
 * upgrade clicks to onViewClicked.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View viewIvClose;

  private View viewBtnUpgrade;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // The lookup covers the whole window, so the dialog's content must already hold these views
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The close icon is both a field and a click target, so it is found once and then cast; the
    // upgrade button is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onViewClicked'");
    viewBtnUpgrade = view;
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
    UpdateDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.ivClose = null;

    // The anonymous listeners capture the dialog, so removing them lets the views stop holding it.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnUpgrade.setOnClickListener(null);
    viewBtnUpgrade = null;
  }
}
