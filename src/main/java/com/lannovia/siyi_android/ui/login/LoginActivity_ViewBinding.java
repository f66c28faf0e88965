/*
 * Connects LoginActivity to its layout. The constructor finds each required view under the given
 * root, stores it in the activity's fields, and sends clicks on nine views to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the window's decor view as that
 * root. unbind reverses the work by clearing the activity's fields and every listener, and it may
 * run only once.
 */
package com.lannovia.siyi_android.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners. For the login, protocol,
   * WeChat, QQ and privacy buttons these are the only references, since the activity has no field
   * for them.
   */
  private View viewGetCode;

  private View viewEye;

  private View viewForget;

  private View viewMode;

  private View viewLogin;

  private View viewProtocol;

  private View viewWeChat;

  private View viewQq;

  private View viewPrivacy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The whole window is the search root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the view is missing or of
    // the wrong type, so a layout change shows up at bind time.
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener share the same View.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on send or login
    // starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearCode = Utils.findRequiredViewAsType(source, R.id.linear_code, "field 'linearCode'", LinearLayout.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_eye, "field 'btnEye' and method 'onViewClicked'");
    target.btnEye = Utils.castView(view, R.id.btn_eye, "field 'btnEye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearPwd = Utils.findRequiredViewAsType(source, R.id.linear_pwd, "field 'linearPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
    target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mode, "field 'btnMode' and method 'onViewClicked'");
    target.btnMode = Utils.castView(view, R.id.btn_mode, "field 'btnMode'", TextView.class);
    viewMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // These buttons are bound only for clicks, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weChat, "method 'onViewClicked'");
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared; a second call then finds null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvPrompt = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.linearCode = null;
    target.editPwd = null;
    target.btnEye = null;
    target.linearPwd = null;
    target.btnForget = null;
    target.btnMode = null;
    target.cbAgree = null;

    // Removing each listener breaks the link from the view back to the activity before the
    // reference itself is dropped.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewMode.setOnClickListener(null);
    viewMode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
