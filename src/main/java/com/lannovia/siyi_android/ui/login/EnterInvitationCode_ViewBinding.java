/*
 * Attaches EnterInvitationCode's editCode and tvNext fields to their layout views and routes taps
 * on btn_next and btn_confirm, through debouncing listeners, to onViewClicked. The two button
 * views are kept so unbind can detach their listeners after nulling the activity's fields; calling
 * unbind a second time throws IllegalStateException.
 */
package com.lannovia.siyi_android.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class EnterInvitationCode_ViewBinding implements Unbinder {
  private EnterInvitationCode target;

  private View viewNext;

  private View viewConfirm;

  @UiThread
  public EnterInvitationCode_ViewBinding(EnterInvitationCode target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterInvitationCode_ViewBinding(final EnterInvitationCode target, View source) {
    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // btn_next is looked up once and used both as the tvNext field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.btn_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    EnterInvitationCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.tvNext = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
