/*
 * Shows knowledge beans in a RecyclerView, one row per bean, plus an empty-state row when the base
 * adapter asks for the empty view type. onCreateViewHolder inflates the item layout and wraps it
 * in KnowledgeHolder, whose constructor binds its views through ButterKnife. bindItem then fills
 * the title and information text for the position and hides the tag flow layout.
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
import com.lannovia.siyi_android.model.bean.school.KnowLedgeListBean;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class SchoolKnowledgeAdapter extends BaseRecyclerAdapter<KnowLedgeListBean> {

    public SchoolKnowledgeAdapter(List<KnowLedgeListBean> list) {
        super(list);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The empty-state holder is a plain anonymous ViewHolder, so this check leaves it
        // untouched.
        if (holder instanceof KnowledgeHolder) {
            KnowledgeHolder knowledgeHolder = (KnowledgeHolder) holder;
            KnowLedgeListBean bean = data.get(position);
            // For a null bean the texts are not reset, so a recycled row keeps the text it showed
            // before.
            if (null != bean) {
                knowledgeHolder.tvKnowTitle.setText(bean.getKnow_title());
                knowledgeHolder.tvKnowInformation.setText(bean.getKnow_information());
            }
            // Hidden for every row, whether or not the bean is null.
            knowledgeHolder.flowKnow.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 类型 0 为空布局
        if (viewType == VIEW_TYPE_EMPTY) {
            // Wraps the adapter's single emptyView, so one view instance serves the empty state.
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_knowledge, viewGroup, false);
        return new SchoolKnowledgeAdapter.KnowledgeHolder(itemView);
    }

    class KnowledgeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_know_title)
        TextView tvKnowTitle;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_know_information)
        TextView tvKnowInformation;
        @BindView(R.id.flow_know)
        FlowLayout flowKnow;

        public KnowledgeHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four fields above from itemView; this must happen before bindItem reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

}
