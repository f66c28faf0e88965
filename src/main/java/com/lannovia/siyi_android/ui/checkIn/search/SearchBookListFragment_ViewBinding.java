/*
 * Butter Knife binder for SearchBookListFragment: it assigns the fragment's XRecyclerView from the
 * given root view and clears that field in unbind, which throws if called a second time.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchBookListFragment_ViewBinding implements Unbinder {
    private SearchBookListFragment target;

    @UiThread
    public SearchBookListFragment_ViewBinding(SearchBookListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no recyclerView id or that view is not an XRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchBookListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
