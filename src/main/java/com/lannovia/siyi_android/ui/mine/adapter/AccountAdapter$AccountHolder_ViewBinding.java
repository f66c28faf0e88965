/*
 * Finds the four TextViews of an account-record row in the given item view and stores them on the
 * holder. unbind sets them back to null and may be called only once per binding.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class AccountAdapter$AccountHolder_ViewBinding implements Unbinder {
  private AccountAdapter.AccountHolder target;

  @UiThread
  public AccountAdapter$AccountHolder_ViewBinding(AccountAdapter.AccountHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, and the exception message names
    // the field.
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountPrice = Utils.findRequiredViewAsType(source, R.id.tv_account_price, "field 'tvAccountPrice'", TextView.class);
    target.tvAccountDate = Utils.findRequiredViewAsType(source, R.id.tv_account_date, "field 'tvAccountDate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AccountAdapter.AccountHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAccountType = null;
    target.tvAccountNumber = null;
    target.tvAccountPrice = null;
    target.tvAccountDate = null;
  }
}
