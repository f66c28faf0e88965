/*
 * A view binder for SearchBookActivity that looks up the edit text and result list in a root view
 * and assigns them to the activity. It wires the back, search, add and confirm buttons to
 * onViewClicked through debouncing listeners. It keeps each clicked view so unbind can remove the
 * listener and clear the activity's fields. unbind works only once; a second call throws.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchBookActivity_ViewBinding implements Unbinder {
    /**
     * This reference is nulled in unbind, and the null also acts as the already-unbound marker.
     */
    private SearchBookActivity target;

    /**
     * These views are kept only so unbind can clear their click listeners.
     */
    private View viewBackImg;
    private View viewTvSearch;
    private View viewTvAdd;
    private View viewTvConfirm;

    @UiThread
    public SearchBookActivity_ViewBinding(SearchBookActivity target) {
        // This constructor uses the window's decor view as the root, so ids are searched across
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchBookActivity_ViewBinding(final SearchBookActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error that includes the quoted description if the
        // id is missing or has the wrong type.
        target.etBook = Utils.findRequiredViewAsType(source, R.id.et_book, "field 'etBook'", EditText.class);
        target.rlBookName = Utils.findRequiredViewAsType(source, R.id.rl_book_name, "field 'rlBookName'", XRecyclerView.class);

        viewBackImg = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
        // The debouncing listener ignores repeat clicks that arrive before it re-enables, so a
        // quick double tap reaches onViewClicked once.
        viewBackImg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The search button is wired even though onViewClicked has no case for its id.
        viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewTvAdd = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        viewTvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        viewTvConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchBookActivity target = this.target;
        // A second unbind reaches this throw because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBook = null;
        target.rlBookName = null;

        // Each listener is removed before its view reference is dropped, so a later click no
        // longer reaches the activity.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
