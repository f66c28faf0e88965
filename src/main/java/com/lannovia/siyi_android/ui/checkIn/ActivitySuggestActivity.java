/*
 * Shows an activity suggestion, or a preview in notice mode, with the title and tag row chosen by
 * the launching intent's isNotice flag. With an id of 0 the label row gets three built-in labels
 * and nothing is loaded. Otherwise a loading dialog is shown and the detail presenter loads the
 * activity, answering through showData or showError, and both of them close the dialog. Labels are
 * inflated into a flow layout, one chip per label.
 */
package com.lannovia.siyi_android.ui.checkIn;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.checkin.ActivityDetailsBean;
import com.lannovia.siyi_android.model.bean.checkin.LabelBean;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import app.presenter.checkin.ActivityDetailPresenter;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

public class ActivitySuggestActivity extends BaseActivity implements DataView<ActivityDetailsBean> {

    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.flow_activity_label)
    FlowLayout flowActivityLabel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_problem)
    TextView tvProblem;

    private ActivityDetailPresenter presenter;
    private int activityId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_suggest;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing id extra yields 0, which initData treats as having no activity. initData
        // therefore relies on initView having read this value first.
        activityId = intent.getIntExtra("id", 0);
        boolean isNotice = intent.getBooleanExtra("isNotice", false);
        showTitle(isNotice ? "明日预告" : "今日活动建议");
        // Notice mode hides the tag row entirely rather than leaving it empty.
        rlTag.setVisibility(isNotice ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the presenter that initData created.
        presenter.detachView(this);
    }

    @Override
    public void initData() {
        presenter = new ActivityDetailPresenter(this);
        // Without an activity id, show a fixed set of default labels
        if (activityId == 0) {
            List<LabelBean> labels = new ArrayList<>();
            labels.add(new LabelBean("户外运动"));
            labels.add(new LabelBean("文化学习"));
            labels.add(new LabelBean("素质教育"));
            showLabels(labels);
        } else {
            showLoadingDialog();
            presenter.loadActivityDetail(activityId);
        }
    }

    @Override
    public void showData(ActivityDetailsBean detailsBean) {
        dismissDialog();
        // The name is wrapped in curly quotation marks, so Kite day shows as “Kite day”.
        tvActivityName.setText("“" + detailsBean.getActivity_name() + "”");
        showLabels(detailsBean.getSuggestion_label());
        tvContent.setText(detailsBean.getActivity_content());
        tvPurpose.setText(detailsBean.getActivity_purpose());
        tvWay.setText(detailsBean.getActivity_method());
        tvProblem.setText(detailsBean.getActivity_problem());
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    /**
     * Appends one inflated flow_home_label per label without clearing flowActivityLabel, so a
     * second call adds to the chips already shown. An empty list adds nothing.
     */
    private void showLabels(List<LabelBean> labels) {
        for (LabelBean label : labels) {
            // Inflating with the parent but attachToRoot false gives the chip the flow layout's
            // layout params while leaving the actual add to addView.
            View view = LayoutInflater.from(this).inflate(R.layout.flow_home_label, flowActivityLabel, false);
            TextView tvHomeLabel = view.findViewById(R.id.tv_label);
            tvHomeLabel.setText(label.getLabel_title());
            flowActivityLabel.addView(view);
        }
    }
}
