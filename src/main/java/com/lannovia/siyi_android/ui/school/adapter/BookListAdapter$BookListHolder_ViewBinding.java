/*
 * Fills the seven view fields of BookListAdapter.BookListHolder from a row view and releases them
 * on unbind. The constructor resolves each id in the source view. It fails if an id is missing or
 * holds a view of another class. unbind checks that it has not run before, then nulls every field
 * and drops its own reference to the holder.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;

public class BookListAdapter$BookListHolder_ViewBinding implements Unbinder {
  private BookListAdapter.BookListHolder target;

  @UiThread
  public BookListAdapter$BookListHolder_ViewBinding(BookListAdapter.BookListHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item_book_list layout lacks the id or holds a view of another
    // class, so the layout must keep all seven.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvBookCount = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'tvBookCount'", TextView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_book_introduction, "field 'tvBookIntroduction'", TextView.class);
    target.ivBookAvatar = Utils.findRequiredViewAsType(source, R.id.iv_book_avatar, "field 'ivBookAvatar'", CircleImageView.class);
    target.tvBookAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_book_author_name, "field 'tvBookAuthorName'", TextView.class);
    target.tvOmit = Utils.findRequiredViewAsType(source, R.id.tv_omit, "field 'tvOmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListAdapter.BookListHolder target = this.target;
    // Throws on a second call, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder without references to the row's views.
    target.llName = null;
    target.tvBookCount = null;
    target.tvBookTitle = null;
    target.tvBookIntroduction = null;
    target.ivBookAvatar = null;
    target.tvBookAuthorName = null;
    target.tvOmit = null;
  }
}
