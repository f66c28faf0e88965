/*
 * Shows a list of ActivityBean items, one row each, with the activity name in quotation marks, a
 * flow of label chips and a suggestion line. onCreateViewHolder inflates the row and builds an
 * ActivitySuggestHolder, whose constructor binds its views and applies hideTag. bindItem then
 * fills that holder from the bean at the given position.
 */
package com.lannovia.siyi_android.ui.checkIn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.checkin.ActivityBean;
import com.lannovia.siyi_android.model.bean.checkin.LabelBean;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseRecyclerAdapter;
import app.download.TextSpanUtils;

import java.util.List;

public class ActivitySuggestAdapter extends BaseRecyclerAdapter<ActivityBean> {

    /**
     * Read only when a holder is constructed, so setHideTag must be called before rows are
     * created; holders built earlier keep their tag visible.
     */
    private boolean hideTag;

    public ActivitySuggestAdapter(List<ActivityBean> data) {
        super(data);
    }

    public void setHideTag(boolean hideTag) {
        this.hideTag = hideTag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_activity_suggest, parent, false);
        return new ActivitySuggestHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        ActivitySuggestHolder viewHolder = (ActivitySuggestHolder) holder;
        ActivityBean bean = data.get(position);

        viewHolder.tvActivityName.setText("“" + bean.getActivity_name() + "”");

        // Rows are recycled, so chips from the previously bound bean are removed first; without
        // this each rebind would append new labels after the old ones.
        viewHolder.flowActivityLabel.removeAllViews();

        // One chip is added per LabelBean, in list order; an empty list leaves the flow empty,
        // while a null list would throw here.
        for (LabelBean labelBean : bean.getActivity_label()) {
            View v = LayoutInflater.from(MyApplication.getAppContext()).
                    inflate(R.layout.flow_home_label, viewHolder.flowActivityLabel, false);
            TextView tvLabel = v.findViewById(R.id.tv_label);
            tvLabel.setText(labelBean.getLabel_title());
            viewHolder.flowActivityLabel.addView(v);
        }
        // Passes a fixed prefix and the bean's activity problem text to TextSpanUtils.appendBold
        // and shows the combined result.
        viewHolder.tvActivitySuggest.setText(TextSpanUtils.
                appendBold("活动建议：", bean.getActivity_problem()));

    }

    class ActivitySuggestHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tag)
        RelativeLayout rlTag;
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.flow_activity_label)
        FlowLayout flowActivityLabel;
        @BindView(R.id.tv_activity_suggest)
        TextView tvActivitySuggest;

        public ActivitySuggestHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (hideTag) {
                rlTag.setVisibility(View.GONE);
            }
        }
    }
}
