/*
 * Binds six views of a CheckInFragment from a given root view into the fragment's fields, and
 * clears those fields again in unbind. Each lookup uses Utils.findRequiredViewAsType, which throws
 * when the id is missing or the view has another type, so a layout change surfaces as soon as
 * binding runs.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CheckInFragment_ViewBinding implements Unbinder {
    private CheckInFragment target;

    @UiThread
    public CheckInFragment_ViewBinding(CheckInFragment target, View source) {
        // Kept so unbind can reach the same fragment later; a null value also marks the bindings
        // as already cleared.
        this.target = target;

        target.lrAddress = Utils.findRequiredViewAsType(source, R.id.lr_address, "field 'lrAddress'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // The field rvHome is filled from the view with id rv_notice, so renaming either side
        // means changing this line.
        target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvHome'", XRecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvBuyMember = Utils.findRequiredViewAsType(source, R.id.tv_buy_member, "field 'tvBuyMember'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInFragment target = this.target;
        // A second unbind call finds target already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lrAddress = null;
        target.tvAddress = null;
        target.tvSearch = null;
        target.rvHome = null;
        target.llBottom = null;
        target.tvBuyMember = null;
    }
}
