/*
 * Fills the five view fields of BookAdapter.BookHolder from a row view and clears them again on
 * unbind. BookHolder's constructor triggers this through ButterKnife.bind. Each lookup requires
 * its id to exist in the row and to have the declared class. unbind then nulls every field and
 * detaches the holder.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class BookAdapter$BookHolder_ViewBinding implements Unbinder {
  private BookAdapter.BookHolder target;

  @UiThread
  public BookAdapter$BookHolder_ViewBinding(BookAdapter.BookHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or names a view of another
    // class, so the item_book layout must keep all five ids with these types.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
    target.tvItemBookDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_book_details_title, "field 'tvItemBookDetailsTitle'", TextView.class);
    target.tvItemBookDetailsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_item_book_details_author, "field 'tvItemBookDetailsAuthor'", TextView.class);
    target.tvItemBookDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_book_details_price, "field 'tvItemBookDetailsPrice'", TextView.class);
    target.tvItemBookDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_item_book_details_num, "field 'tvItemBookDetailsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookAdapter.BookHolder target = this.target;
    // Throws on a repeated call, making unbind a one-time operation for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.ivCover = null;
    target.tvItemBookDetailsTitle = null;
    target.tvItemBookDetailsAuthor = null;
    target.tvItemBookDetailsPrice = null;
    target.tvItemBookDetailsNum = null;
  }
}
