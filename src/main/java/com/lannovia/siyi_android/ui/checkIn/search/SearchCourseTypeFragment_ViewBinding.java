/*
 * Looks up the view with id recyclerView in the given root and stores it, cast to XRecyclerView,
 * in the fragment's recyclerView field; unbind later nulls that field.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchCourseTypeFragment_ViewBinding implements Unbinder {
    private SearchCourseTypeFragment target;

    @UiThread
    public SearchCourseTypeFragment_ViewBinding(SearchCourseTypeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCourseTypeFragment target = this.target;
        // The target is cleared on the first unbind, so a second call finds null and throws rather
        // than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
