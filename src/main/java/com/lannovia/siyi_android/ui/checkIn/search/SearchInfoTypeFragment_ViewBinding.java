/*
 * Wires the fragment's recyclerView field to the XRecyclerView found by id in the source view at
 * construction; ButterKnife's required lookup fails if that view is absent or of another type.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchInfoTypeFragment_ViewBinding implements Unbinder {
    private SearchInfoTypeFragment target;

    @UiThread
    public SearchInfoTypeFragment_ViewBinding(SearchInfoTypeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchInfoTypeFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
