/*
 * Shows knowledge search results in a RecyclerView, one row per SearchKnowListBean.
 * onCreateViewHolder inflates either the inherited empty view or an item_knowledge row wrapped in
 * a KnowledgeHolder, whose views ButterKnife fills in. bindItem then writes the entry's title and
 * information text and adds at most one classification label to the row's FlowLayout.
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
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchKnowListBean;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseRecyclerAdapter;

import java.util.List;

public class KnowledgeAdapter extends BaseRecyclerAdapter<SearchKnowListBean> {

    public KnowledgeAdapter(List<SearchKnowListBean> list) {
        super(list);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check lets the empty-view holder pass through bindItem without being
        // touched.
        if (holder instanceof KnowledgeHolder) {
            KnowledgeHolder knowledgeHolder = (KnowledgeHolder) holder;
            SearchKnowListBean knowListBean = data.get(position);

            // Labels are cleared before anything else because a recycled holder still carries the
            // label from the row it last showed. Without this, labels would pile up or appear on
            // the wrong entry.
            knowledgeHolder.flowKnow.removeAllViews();

            if (knowListBean != null) {
                knowledgeHolder.tvKnowTitle.setText(knowListBean.getKnow_title());
                knowledgeHolder.tvKnowInformation.setText(knowListBean.getKnow_information());

                if (knowListBean.getKnow_classification() != null) {
                    // The label is inflated with attachToRoot false so it gets the FlowLayout's
                    // layout params, then it is added by hand. A null classification leaves the
                    // FlowLayout empty.
                    View flowView = LayoutInflater.from(MyApplication.getAppContext())
                            .inflate(R.layout.flow_home_label, knowledgeHolder.flowKnow, false);
                    TextView tvFlowHomeLabel = flowView.findViewById(R.id.tv_label);
                    tvFlowHomeLabel.setText(knowListBean.getKnow_classification());
                    knowledgeHolder.flowKnow.addView(flowView);
                }
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 空视图
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge,
                parent, false);
        return new KnowledgeHolder(view);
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
            ButterKnife.bind(this, itemView);
        }
    }
}
