/*
 * Binds the one text view of SettingsProtocolActivity, searching the window's decor view when
 * given only the activity; a layout without tv_content makes the lookup throw.
 */
package com.lannovia.siyi_android.ui.mine.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds SettingsProtocolActivity's views; unbind clears them.
 */
public class SettingsProtocolActivity_ViewBinding implements Unbinder {
  private SettingsProtocolActivity target;

  @UiThread
  public SettingsProtocolActivity_ViewBinding(SettingsProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsProtocolActivity_ViewBinding(SettingsProtocolActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsProtocolActivity target = this.target;
    // Nulling target before the field makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
