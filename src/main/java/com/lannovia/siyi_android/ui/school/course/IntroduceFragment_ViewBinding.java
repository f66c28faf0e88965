/*
 * Binds IntroduceFragment's webView field to the TextView with id webView in the given root,
 * failing at bind time if it is absent, and clears the field on unbind.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  @UiThread
  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    // Calling unbind twice throws, as target is set to null by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
  }
}
