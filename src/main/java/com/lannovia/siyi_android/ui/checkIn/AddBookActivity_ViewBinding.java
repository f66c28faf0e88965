/*
 * Binds the add-book screen's six form views into the activity's fields and routes clicks on the
 * date, label and name rows to its onViewClicked, undoing both in unbind. The one-argument
 * constructor roots all lookups at the window's decor view. A missing or wrongly typed view makes
 * construction throw, naming the field or method. The three click rows are kept only as private
 * references so their listeners can be removed later.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

public class AddBookActivity_ViewBinding implements Unbinder {
    private AddBookActivity target;

    private View viewRlSelectDate;
    private View viewRlSelectLabel;
    private View viewRlBookName;

    @UiThread
    public AddBookActivity_ViewBinding(AddBookActivity target) {
        // Requires the content view to be set already, since every lookup searches the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBookActivity_ViewBinding(final AddBookActivity target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
        target.etAuth = Utils.findRequiredViewAsType(source, R.id.et_auth, "field 'etAuth'", EditText.class);
        target.etPage = Utils.findRequiredViewAsType(source, R.id.et_page, "field 'etPage'", EditText.class);
        target.etHouse = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'etHouse'", EditText.class);
        // These rows get no field on the target, so the click listener is their only binding.
        view = Utils.findRequiredView(source, R.id.rl_select_date, "method 'onViewClicked'");
        viewRlSelectDate = view;
        // The debouncing listener ignores clicks arriving before the main thread re-enables
        // clicking after the first one, so a quick double tap opens one dialog or screen.
        // onViewClicked picks the action by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_label, "method 'onViewClicked'");
        viewRlSelectLabel = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_book_name, "method 'onViewClicked'");
        viewRlBookName = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBookActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvLabel = null;
        target.tvBookName = null;
        target.etAuth = null;
        target.etPage = null;
        target.etHouse = null;

        // Each listener captures target, so removing them stops these rows from calling back into
        // an unbound activity.
        viewRlSelectDate.setOnClickListener(null);
        viewRlSelectDate = null;
        viewRlSelectLabel.setOnClickListener(null);
        viewRlSelectLabel = null;
        viewRlBookName.setOnClickListener(null);
        viewRlBookName = null;
    }
}
