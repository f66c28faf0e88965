/*
 * Shows expert team members, one ExpertTeamBean per row, with avatar, name, designation and
 * information text. Every row is an ExpertTeamHolder inflated from item_expert_team. bindItem
 * copies the four bean fields into it without branching, so each rebind overwrites all of them.
 */
package com.lannovia.siyi_android.ui.school.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.ExpertTeamBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class ExpertTeamAdapter extends BaseRecyclerAdapter<ExpertTeamBean> {
    /**
     * This is the same list object passed to the constructor and to the base class. bindItem reads
     * rows from this field, not from data.
     */
    private List<ExpertTeamBean> experts;

    public ExpertTeamAdapter(List<ExpertTeamBean> data) {
        super(data);
        this.experts = data;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but ExpertTeamHolder.
        ExpertTeamHolder expertHolder = (ExpertTeamHolder) holder;
        ExpertTeamBean bean = experts.get(position);
        ImageLoader.loadPlaceholder(expertHolder.ivItemTeam, bean.getExpert_avatar());
        expertHolder.tvItemName.setText(bean.getExpert_name());
        expertHolder.tvItemExpert.setText(bean.getExpert_designation());
        expertHolder.tvItemInfo.setText(bean.getExpert_information());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_team, parent, false);
        return new ExpertTeamHolder(view);
    }

    /**
     * Holds the four views of one row. ButterKnife.bind in its constructor fills them before
     * bindItem can use them.
     */
    class ExpertTeamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_team)
        RoundImageView ivItemTeam;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_expert)
        TextView tvItemExpert;
        @BindView(R.id.tv_item_info)
        TextView tvItemInfo;

        public ExpertTeamHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
