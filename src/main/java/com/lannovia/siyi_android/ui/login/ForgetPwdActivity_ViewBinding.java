/*
 * Wires ForgetPwdActivity's five view fields and its onViewClicked handler to the views in its
 * layout. The constructor looks up each id in the given root (the window's decor view by default)
 * and casts each view to EditText or TextView. It puts debouncing click listeners on btn_get_code
 * and btn_complete and keeps those two views so unbind can later remove the listeners. unbind
 * clears the activity's fields first, then the listeners, and throws IllegalStateException when
 * called a second time.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewGetCode;

  private View viewComplete;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // A single lookup serves both the btnGetCode field and the click binding for the same button.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewGetCode = view;
    // Forwarded clicks reach onViewClicked, which checks the phone field before telling the two
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdAgain = Utils.findRequiredViewAsType(source, R.id.edit_pwd_again, "field 'editPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    viewComplete = view;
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
    ForgetPwdActivity target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.editPwd = null;
    target.editPwdAgain = null;

    // Clearing the listeners releases the activity reference that each anonymous listener
    // captured.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
