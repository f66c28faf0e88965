/*
 * Finds the thirteen views of a book-collection row in the given item view and stores them on the
 * holder. Each required lookup throws if its id is missing from the row layout. unbind sets all
 * thirteen fields back to null and throws if it is called a second time.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

public class BookCollectionAdapter$BookCollectionListHolder_ViewBinding implements Unbinder {
  private BookCollectionAdapter.BookCollectionListHolder target;

  @UiThread
  public BookCollectionAdapter$BookCollectionListHolder_ViewBinding(BookCollectionAdapter.BookCollectionListHolder target,
      View source) {
    this.target = target;

    // Typed lookups cast the found view to the field's class, so a layout that uses a different
    // widget type for an id fails here and not later.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.contentBook = Utils.findRequiredViewAsType(source, R.id.content_book, "field 'contentBook'", RelativeLayout.class);
    target.relativeDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
    // The holder's constructor attaches the adapter as the sliding listener on this view right
    // after binding, so this field must be set first.
    target.slidingBook = Utils.findRequiredViewAsType(source, R.id.sliding_book, "field 'slidingBook'", SlidingButtonView.class);
    target.tvBookCount = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'tvBookCount'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_book_introduction, "field 'tvBookIntroduction'", TextView.class);
    // The avatar is bound as CircleImageView, and BookCollectionAdapter later loads the author
    // image into it.
    target.ivBookAvatar = Utils.findRequiredViewAsType(source, R.id.iv_book_avatar, "field 'ivBookAvatar'", CircleImageView.class);
    target.tvBookAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_book_author_name, "field 'tvBookAuthorName'", TextView.class);
    // line is bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvOmit = Utils.findRequiredViewAsType(source, R.id.tv_omit, "field 'tvOmit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BookCollectionAdapter.BookCollectionListHolder target = this.target;
    if (target == null) {
      // Guards against a second unbind, which would otherwise find the fields already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the holder's fields, so any later call fails at the guard.
    this.target = null;

    target.llName = null;
    target.linear = null;
    target.contentBook = null;
    target.relativeDelete = null;
    target.slidingBook = null;
    target.tvBookCount = null;
    target.rl = null;
    target.tvBookTitle = null;
    target.tvBookIntroduction = null;
    target.ivBookAvatar = null;
    target.tvBookAuthorName = null;
    target.line = null;
    target.tvOmit = null;
  }
}
