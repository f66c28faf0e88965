/*
 * Butter Knife binding for IntegralAdapter's row holder. The constructor performs the lookups and
 * keeps the holder, and unbind releases the views by nulling the fields. The calls must come in
 * that order, and unbind may run only once.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds the four IntegralHolder text fields to views found in source. target keeps the holder until
 * unbind.
 */
public class IntegralAdapter$IntegralHolder_ViewBinding implements Unbinder {
    private IntegralAdapter.IntegralHolder target;

    @UiThread
    public IntegralAdapter$IntegralHolder_ViewBinding(IntegralAdapter.IntegralHolder holder, View source) {
        this.target = holder;
        // findRequiredViewAsType throws if the id is missing from the row or the view is not a
        // TextView. The quoted field name goes into that error, so one absent view aborts the
        // whole binding.
        holder.tvIntegralType = Utils.findRequiredViewAsType(source, R.id.tv_integral_type, "field 'tvIntegralType'", TextView.class);
        holder.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
        holder.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
        holder.tvIntegralCreate = Utils.findRequiredViewAsType(source, R.id.tv_integral_create, "field 'tvIntegralCreate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // May run once. A repeat call throws because target is already null.
        IntegralAdapter.IntegralHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            holder.tvIntegralType = null;
            holder.tvIntegralNumber = null;
            holder.tvIntegralCount = null;
            holder.tvIntegralCreate = null;
        }
    }
}
