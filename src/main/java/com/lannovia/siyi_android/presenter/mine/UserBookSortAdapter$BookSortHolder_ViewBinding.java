/*
 * Wires a BookSortHolder to its layout. The constructor finds the cover, name and selected-mark
 * views in source by id and stores them in the holder's fields, and unbind clears those fields
 * again.
 */
package com.lannovia.siyi_android.presenter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

public class UserBookSortAdapter$BookSortHolder_ViewBinding implements Unbinder {
    private UserBookSortAdapter.BookSortHolder target;

    @UiThread
    public UserBookSortAdapter$BookSortHolder_ViewBinding(UserBookSortAdapter.BookSortHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name goes into that error message.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserBookSortAdapter.BookSortHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCover = null;
        target.tvName = null;
        target.ivSelected = null;
    }
}
