/*
 * Butter Knife binding for MemberPrivilegeAdapter's row holder. The constructor looks up the image
 * and three texts by id, stores them in the holder and keeps the holder in target. unbind later
 * nulls those fields, and it must come after construction and run only once.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;

/**
 * Binds the four MemberPrivilegeHolder views found in source. target keeps the holder until unbind.
 */
public class MemberPrivilegeAdapter$MemberPrivilegeHolder_ViewBinding implements Unbinder {
    private MemberPrivilegeAdapter.MemberPrivilegeHolder target;

    @UiThread
    public MemberPrivilegeAdapter$MemberPrivilegeHolder_ViewBinding(MemberPrivilegeAdapter.MemberPrivilegeHolder holder, View source) {
        this.target = holder;
        // Each lookup throws if its id is absent or the view has the wrong class. The quoted field
        // name is used in that error, so a single missing view stops the binding.
        holder.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
        holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        holder.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'tvRuleTitle'", TextView.class);
        holder.tvRuleContent = Utils.findRequiredViewAsType(source, R.id.tv_rule_content, "field 'tvRuleContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Second call throws: target is cleared before the fields are nulled.
        MemberPrivilegeAdapter.MemberPrivilegeHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            holder.ivPrivilege = null;
            holder.tvNum = null;
            holder.tvRuleTitle = null;
            holder.tvRuleContent = null;
        }
    }
}
