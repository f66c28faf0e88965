/*
 * Binds the search-result holder's text view from its item view and clears it on unbind. unbind
 * nulls its own target before the field, so a second call throws IllegalStateException.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class SearchBookAdapter$SearchBookHolder_ViewBinding implements Unbinder {
  private SearchBookAdapter.SearchBookHolder target;

  @UiThread
  public SearchBookAdapter$SearchBookHolder_ViewBinding(SearchBookAdapter.SearchBookHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.tv_content is absent or not a TextView, so the item
    // layout must contain it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBookAdapter.SearchBookHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContent = null;
  }
}
