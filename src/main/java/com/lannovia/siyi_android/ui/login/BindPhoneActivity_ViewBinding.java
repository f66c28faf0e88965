/*
 * Connects BindPhoneActivity's annotated fields and click handler to the views in its layout, and
 * undoes that wiring on unbind. The constructor looks up each id in the source view (the window's
 * decor view when only the activity is given) and assigns the four fields. It also attaches a
 * DebouncingOnClickListener to the get-code, confirm, protocol and privacy buttons, each
 * forwarding to onViewClicked. Its own references to those four buttons let unbind remove their
 * listeners after clearing the activity's fields.
 */
package com.lannovia.siyi_android.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewGetCode;

  private View viewConfirm;

  private View viewProtocol;

  private View viewPrivacy;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is used as the root, so lookups search all of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired lookups throw when the id is missing or the view has the wrong
    // type, and the quoted description appears in that message.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // btn_get_code is both a field and a click source, so the single lookup is cast for the field
    // and also kept in viewGetCode.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    viewGetCode = view;
    // The debouncing listener ignores a second tap that arrives in quick succession, which limits
    // duplicate requests from one button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind fails here instead of operating on references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.cbAgree = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
