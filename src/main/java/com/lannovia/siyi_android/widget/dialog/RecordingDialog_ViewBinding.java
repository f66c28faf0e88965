/*
 * Fills RecordingDialog's tvTime, ivStart and tvNote fields from the view tree and routes taps on
 * the start, close and save views to its onViewClicked(View). Views are looked up under the given
 * root, or the window's decor view by default. A missing or wrongly typed view fails binding at
 * once. unbind clears the dialog's fields and the three click listeners, so the views no longer
 * reach the dialog.
 */
package com.lannovia.siyi_android.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class RecordingDialog_ViewBinding implements Unbinder {
  private RecordingDialog target;

  private View startView;

  private View closeView;

  private View saveView;

  @UiThread
  public RecordingDialog_ViewBinding(RecordingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingDialog_ViewBinding(final RecordingDialog target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ivStart is both a field and a click source, so the view is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    startView = view;
    // Each listener passes the tapped view, so the single handler can branch on its id; debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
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
    // The target is read into a local before the null check, so its fields can still be cleared
    // after this.target is nulled.
    RecordingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivStart = null;
    target.tvNote = null;

    startView.setOnClickListener(null);
    startView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
