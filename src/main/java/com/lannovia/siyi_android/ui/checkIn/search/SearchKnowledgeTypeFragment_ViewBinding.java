/*
 * Fills the fragment's recyclerView field with the XRecyclerView whose id is recyclerView under
 * the source view, and releases that reference again in unbind.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchKnowledgeTypeFragment_ViewBinding implements Unbinder {
    private SearchKnowledgeTypeFragment target;

    @UiThread
    public SearchKnowledgeTypeFragment_ViewBinding(SearchKnowledgeTypeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchKnowledgeTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target here means unbind works once; repeating it throws instead of touching the
        // fragment again.
        this.target = null;

        target.recyclerView = null;
    }
}
