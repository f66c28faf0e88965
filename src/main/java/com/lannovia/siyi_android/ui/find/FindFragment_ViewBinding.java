/*
 * Finds the tab strip and the pager in the given root by their ids and assigns them to the
 * fragment's tabFind and vpFind fields; unbind sets both back to null.
 */
package com.lannovia.siyi_android.ui.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", ZTabLayout.class);
        target.vpFind = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'vpFind'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // Clearing target on the first call makes any later unbind throw, so the fields are nulled
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabFind = null;
        target.vpFind = null;
    }
}
