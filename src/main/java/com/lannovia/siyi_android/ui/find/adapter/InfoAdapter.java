/*
 * Binds a list of news items into item_info rows: title, introduction, like and share counts,
 * banner image and category name. onCreateViewHolder returns a bare holder for the empty-view type
 * and an InfoHolder otherwise. bindItem fills only InfoHolder rows, using the item at the same
 * position.
 */
package com.lannovia.siyi_android.ui.find.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

/**
 * 资讯信息
 */

public class InfoAdapter extends BaseRecyclerAdapter<SearchInfoListBean> {

    public InfoAdapter(List<SearchInfoListBean> list) {
        super(list);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // The empty-view holder fails this check and is left untouched.
        if (viewHolder instanceof InfoHolder) {
            InfoHolder holder = (InfoHolder) viewHolder;
            SearchInfoListBean bean = data.get(position);
            holder.tvInfoTitle.setText(bean.getInformation_title());
            holder.tvInfoIntroduction.setText(bean.getInformation_introduction());

            // Concatenating with an empty string turns the count into text. An int handed straight
            // to setText would select the resource-id overload, so a count of 12 would be looked
            // up as resource 12.
            holder.tvGreat.setText("" + bean.getInformation_good());
            holder.tvShare.setText("" + bean.getInformation_share());
            // The banner URL is loaded into the avatar view through the placeholder loader.
            ImageLoader.loadPlaceholder(holder.ivInfoAvatar, bean.getInformation_banner());
            holder.tvInfoLabel.setText(bean.getClassification_name());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 shows the empty view
        if (viewType == VIEW_TYPE_EMPTY) {
            // Has no bound views, so bindItem skips it.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info, parent, false);
        return new InfoHolder(view);
    }

    class InfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info_title)
        TextView tvInfoTitle;
        @BindView(R.id.tv_info_introduction)
        TextView tvInfoIntroduction;
        @BindView(R.id.tv_great)
        TextView tvGreat;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.iv_info_avatar)
        RoundImageView ivInfoAvatar;
        @BindView(R.id.tv_info_label)
        TextView tvInfoLabel;

        /**
         * Binding in the constructor fills all six fields before the first bindItem.
         */
        public InfoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
