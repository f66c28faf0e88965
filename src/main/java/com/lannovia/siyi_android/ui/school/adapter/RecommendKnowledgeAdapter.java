/*
 * Lists recommended knowledge entries from the school home data, one item_recommend_knowledge row
 * per RecommendExpertBean. onCreateViewHolder inflates the row and wraps it in a KnowledgeHolder.
 * bindItem copies the entry's title and information into the row's two text views.
 */
package com.lannovia.siyi_android.ui.school.adapter;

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
import com.lannovia.siyi_android.model.bean.school.SchoolHomeBean;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class RecommendKnowledgeAdapter extends BaseRecyclerAdapter<SchoolHomeBean.RecommendExpertBean> {

    /**
     * Keeps the list reference passed to the constructor; bindItem indexes into it by adapter
     * position.
     */
    private List<SchoolHomeBean.RecommendExpertBean> experts;

    public RecommendKnowledgeAdapter(List<SchoolHomeBean.RecommendExpertBean> list) {
        super(list);
        this.experts = list;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here always builds a KnowledgeHolder.
        KnowledgeHolder knowledgeHolder = (KnowledgeHolder) holder;

        SchoolHomeBean.RecommendExpertBean expertBean = experts.get(position);

        knowledgeHolder.tvItemKnowTitle.setText(expertBean.getKnow_title());
        knowledgeHolder.tvItemKnowInformation.setText(expertBean.getKnow_information());
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_knowledge, parent, false);
        return new KnowledgeHolder(view);
    }

    /**
     * Row views are filled in by ButterKnife.bind in the constructor. The fields stay
     * package-private so the binding class in the same package can assign them.
     */
    class KnowledgeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_know_title)
        TextView tvItemKnowTitle;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_item_know_information)
        TextView tvItemKnowInformation;

        public KnowledgeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
