/*
 * Shows course evaluations, one CourseEvaluationBean per row. Each row has the reviewer's avatar,
 * name and time, an optional star rating with its opinion text, and a set of label chips.
 * onCreateViewHolder returns either a bare holder around the base adapter's emptyView or an
 * EvaluationHolder inflated from item_evaluation, and bindItem fills only the latter from the base
 * class's data list. Holders are recycled, so bindItem resets every part it may have changed:
 * rating visibility, opinion text and chips.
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
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.CourseEvaluationBean;
import com.lannovia.siyi_android.widget.RatingBarView;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseRecyclerAdapter;
import app.util.image.ImageLoader;

import java.util.List;

public class EvaluationAdapter extends BaseRecyclerAdapter<CourseEvaluationBean> {
    public EvaluationAdapter(List<CourseEvaluationBean> data) {
        super(data);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips empty-view holders, which have none of these fields.
        if (holder instanceof EvaluationHolder) {
            EvaluationHolder evaluationHolder = (EvaluationHolder) holder;
            CourseEvaluationBean bean = data.get(position);
            ImageLoader.loadPlaceholder(evaluationHolder.ivHeader, bean.getAvatar());
            evaluationHolder.tvName.setText(bean.getUser_name());
            evaluationHolder.tvTime.setText(bean.getCreate());

            CourseEvaluationBean.EvaluationStarBean starBean = bean.getEvaluationStar();
            // The rating bar only displays a score, so it is made non-clickable on every bind.
            evaluationHolder.rating.setClickable(false);
            // A missing star block clears the opinion text and hides the rating.
            if (starBean != null) {
                evaluationHolder.rating.setVisibility(View.VISIBLE);
                evaluationHolder.tvOpinion.setText(starBean.getEvaluation_tag_name());
                // The total star count from all_star is set before the score from star_number, for
                // example 5 stars and then a score of 3.
                evaluationHolder.rating.setStarCount(starBean.getAll_star());
                evaluationHolder.rating.setStar(starBean.getStar_number(), false);
            } else {
                evaluationHolder.tvOpinion.setText("");
                evaluationHolder.rating.setVisibility(View.GONE);
            }

            // Chips left from the item this recycled holder showed before are removed first.
            // Without this they would pile up with each rebind.
            evaluationHolder.flLabel.removeAllViews();
            List<CourseEvaluationBean.EvaluationLabelBean> list = bean.getEvaluationLabel();
            for (CourseEvaluationBean.EvaluationLabelBean labelBean : list) {
                // Each chip is inflated with the flow layout as parent, for its layout params, but
                // not attached, and is then added explicitly. This gives one chip per label, in
                // list order.
                View labelItem = LayoutInflater.from(MyApplication.getAppContext())
                        .inflate(R.layout.flow_evaluation_label, evaluationHolder.flLabel, false);
                TextView tvLabel = labelItem.findViewById(R.id.tv_label);
                tvLabel.setText(labelBean.getEvaluation_tag_name());
                evaluationHolder.flLabel.addView(labelItem);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 shows the empty placeholder view
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation, parent, false);
            return new EvaluationHolder(view);
        }
    }

    class EvaluationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_opinion)
        TextView tvOpinion;
        @BindView(R.id.rating)
        RatingBarView rating;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.fl_label)
        FlowLayout flLabel;

        public EvaluationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
