/*
 * Binds the nine views of an item_recommend_book row into a RecommendBookHolder and releases them
 * later. The constructor resolves each id in the row root. viewLine is fetched as a plain View
 * with no cast, while the others are cast to LinearLayout, TextView or CircleImageView. unbind
 * nulls every field and the stored target, so it can succeed only once per binding object.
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

public class RecommendBookAdapter$RecommendBookHolder_ViewBinding implements Unbinder {
    private RecommendBookAdapter.RecommendBookHolder target;

    @UiThread
    public RecommendBookAdapter$RecommendBookHolder_ViewBinding(RecommendBookAdapter.RecommendBookHolder target,
            View source) {
        this.target = target;

        // findRequiredView only checks that the id exists, and throws IllegalStateException naming
        // the field when it does not.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The typed lookups also throw IllegalStateException when the view found is not of the
        // requested class.
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvItemBookCount = Utils.findRequiredViewAsType(source, R.id.tv_item_book_count, "field 'tvItemBookCount'", TextView.class);
        target.tvItemBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_book_title, "field 'tvItemBookTitle'", TextView.class);
        target.tvItemBookIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_item_book_introduction, "field 'tvItemBookIntroduction'", TextView.class);
        target.ivItemBookAuthor = Utils.findRequiredViewAsType(source, R.id.iv_item_book_author, "field 'ivItemBookAuthor'", CircleImageView.class);
        target.tvItemBookName = Utils.findRequiredViewAsType(source, R.id.tv_item_book_name, "field 'tvItemBookName'", TextView.class);
        target.tvBookAuthorIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_book_author_introduction, "field 'tvBookAuthorIntroduction'", TextView.class);
        target.tvOmit = Utils.findRequiredViewAsType(source, R.id.tv_omit, "field 'tvOmit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendBookAdapter.RecommendBookHolder target = this.target;
        // Clearing target before the fields makes any second unbind fail at the null check instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.llName = null;
        target.tvItemBookCount = null;
        target.tvItemBookTitle = null;
        target.tvItemBookIntroduction = null;
        target.ivItemBookAuthor = null;
        target.tvItemBookName = null;
        target.tvBookAuthorIntroduction = null;
        target.tvOmit = null;
    }
}
