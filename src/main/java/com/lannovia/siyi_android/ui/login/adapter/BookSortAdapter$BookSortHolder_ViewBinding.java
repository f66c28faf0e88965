/*
 * Wires a BookSortAdapter.BookSortHolder to the three views of its item layout, and later releases
 * them. The constructor looks up iv_cover, tv_name and iv_selected in the source view and stores
 * them on the holder. unbind nulls those fields and the stored holder, so a second unbind call
 * throws IllegalStateException.
 */
package com.lannovia.siyi_android.ui.login.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class BookSortAdapter$BookSortHolder_ViewBinding implements Unbinder {
  private BookSortAdapter.BookSortHolder target;

  @UiThread public BookSortAdapter$BookSortHolder_ViewBinding(BookSortAdapter.BookSortHolder target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @CallSuper @Override
  public void unbind() {
    BookSortAdapter.BookSortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.ivSelected = null;
  }
}
