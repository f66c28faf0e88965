/*
 * Lists VIP privilege rules, each row numbered by its place in the list and showing the rule's
 * image, title and message. Unlike the other adapters here, it has no empty-view case. Every view
 * type inflates item_member_privilege, and bindItem casts each holder straight to
 * MemberPrivilegeHolder.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserOpenVipBean;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class MemberPrivilegeAdapter extends BaseRecyclerAdapter<UserOpenVipBean.VipRuleBean> {

    public MemberPrivilegeAdapter(List<UserOpenVipBean.VipRuleBean> data) {
        super(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is ignored, so every request produces a privilege row.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_member_privilege, parent, false);
        return new MemberPrivilegeHolder(itemView);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast relies on every holder coming from onCreateViewHolder above, which
        // creates no other kind.
        MemberPrivilegeHolder memberPrivilegeHolder = (MemberPrivilegeHolder) holder;
        UserOpenVipBean.VipRuleBean vipRuleBean = data.get(position);
        // A null rule leaves the row's views as they were.
        if (vipRuleBean != null) {
            memberPrivilegeHolder.tvRuleContent.setText(vipRuleBean.getRule_message());
            memberPrivilegeHolder.tvRuleTitle.setText(vipRuleBean.getRule_title());
            ImageLoader.loadPlaceholder(memberPrivilegeHolder.ivPrivilege, vipRuleBean.getRule_image());
            // Numbering starts at 1: position 0 shows "1", and position 4 shows "5".
            // String.valueOf is needed because setText with a plain int would be read as a string
            // resource id.
            memberPrivilegeHolder.tvNum.setText(String.valueOf(position + 1));
        }
    }

    class MemberPrivilegeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_privilege)
        ImageView ivPrivilege;
        @BindView(R.id.tv_rule_title)
        TextView tvRuleTitle;
        @BindView(R.id.tv_rule_content)
        TextView tvRuleContent;
        @BindView(R.id.tv_num)
        TextView tvNum;

        /**
         * ButterKnife.bind fills the four fields, and they stay null before this call.
         */
        public MemberPrivilegeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
