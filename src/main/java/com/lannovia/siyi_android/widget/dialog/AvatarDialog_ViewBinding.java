/*
 * Binds AvatarDialog's four TextView fields and sends each view's clicks to onViewClicked. It
 * keeps a private reference to each view so unbind can null the dialog's fields and remove the
 * listeners. Each view is found once by id and then cast, so one lookup serves both the field and
 * the listener.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class AvatarDialog_ViewBinding implements Unbinder {
  private AvatarDialog target;

  private View lookView;

  private View selectView;

  private View takePictureView;

  private View cancelView;

  @UiThread
  public AvatarDialog_ViewBinding(AvatarDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarDialog_ViewBinding(final AvatarDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what depended
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    // castView rejects a view whose class is not TextView and reports the field name.
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    lookView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked with the
    // tapped view; the view's id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takepicture, "field 'tvTakepicture' and method 'onViewClicked'");
    target.tvTakepicture = Utils.castView(view, R.id.tv_takepicture, "field 'tvTakepicture'", TextView.class);
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    // Copying target to a local lets the fields be cleared after this.target is set to null, which
    // blocks a second unbind.
    AvatarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside AvatarDialog would throw NullPointerException.
    target.tvLook = null;
    target.tvSelect = null;
    target.tvTakepicture = null;
    target.tvCancel = null;

    // Removing each listener drops its reference to the dialog so both can be collected.
    lookView.setOnClickListener(null);
    lookView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
