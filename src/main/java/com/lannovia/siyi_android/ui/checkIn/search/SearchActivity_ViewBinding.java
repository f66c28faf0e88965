/*
 * Butter Knife binder for SearchActivity. It finds the search field, history flow layout, tab
 * layout, history panel and results area in the root view and assigns them to the activity's
 * fields. It then wires the back, search and clear views to the single onViewClicked(View)
 * handler, which picks the action from the clicked view's id. Each click goes through a debouncing
 * listener, so a fast double tap acts once. The one-argument constructor binds against the
 * window's decor view. unbind nulls the fields, removes all three listeners and throws if called a
 * second time.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * The three click views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View searchView;
    private View clearView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has the wrong view type.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FlowLayout.class);
        target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", TabLayout.class);
        target.relativeHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'relativeHistory'", RelativeLayout.class);
        target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        View view;
        // All three listeners pass the clicked view on, because onViewClicked switches on its id.
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.etSearch = null;
        target.flSearch = null;
        target.tabSearch = null;
        target.relativeHistory = null;
        target.linearSearch = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
