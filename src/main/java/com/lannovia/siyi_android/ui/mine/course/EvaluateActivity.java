/*
 * Loads the evaluation form for one purchased course and submits the user's rating and labels.
 * initView reads courseId and orderId from the launching intent, and initData creates both
 * presenters and requests the form. showData fills in the course header, star bar and label
 * checkboxes, and records the chosen star id and label ids in fields. onViewClicked checks those
 * fields and passes them to the second presenter; showResult handles the reply, shows any awarded
 * points and closes with RESULT_OK.
 */
package com.lannovia.siyi_android.ui.mine.course;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.EvaluationBean;
import com.lannovia.siyi_android.presenter.mine.EvaluationPresenter;
import com.lannovia.siyi_android.widget.RatingBarView;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import app.download.JsonUtil;
import app.download.TextSpanUtils;
import app.download.ToastUtils;
import app.util.image.ImageLoader;
import app.view.AccountView;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：评价界面
 */
public class EvaluateActivity extends BaseActivity implements DataView<EvaluationBean>, AccountView {
    @BindView(R.id.flow_evaluate)
    FlowLayout flowEvaluate;
    @BindView(R.id.ratingbar_evaluate)
    RatingBarView ratingBarView;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.commmit_evaluate)
    TextView tvCommit;
    @BindView(R.id.iv_evaluate)
    RoundImageView ivEvaluate;
    @BindView(R.id.tv_title_evaluate)
    TextView tvTitleEvaluate;
    @BindView(R.id.tv_content_evaluate)
    TextView tvContentEvaluate;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.back_evaluates)
    ImageView backEvaluates;
    @BindView(R.id.tv_evaluate_type)
    TextView tvEvaluateType;
    @BindView(R.id.tv_evaluate_price)
    TextView tvEvaluatePrice;
    @BindView(R.id.tv_evaluate_date)
    TextView tvEvaluateDate;

    /**
     * Requests the form data, which arrives in showData.
     */
    private EvaluationPresenter evaluationPresenter;
    /**
     * Sends the finished evaluation; the JSON reply is handled in showResult.
     */
    private GeneralPresenter evaluatePresenter;
    /**
     * Star options in rating order, so bar position n maps to index n - 1.
     */
    private List<EvaluationBean.StarBean> starList;
    /**
     * Id of the chosen star option, 0 until showData sets the default.
     */
    private int selectedStarId;
    /**
     * Checked label ids as strings; null until showData runs, which the star check in
     * onViewClicked guards against.
     */
    private List<String> selectedLabels;

    private int courseId;
    private int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Both ids default to 0 when the extra is missing and are passed unchanged to loading and
        // submitting.
        courseId = intent.getIntExtra("courseId", 0);
        orderId = intent.getIntExtra("orderId", 0);
    }

    @Override
    public void initData() {
        evaluationPresenter = new EvaluationPresenter(this);
        evaluatePresenter = new GeneralPresenter(this);

        // Closed again by showData or showError.
        showLoadingDialog();
        evaluationPresenter.loadEvaluation(courseId, orderId);
    }

    @OnClick({R.id.back_evaluates, R.id.commmit_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back_evaluates:
                onBackPressed();
                break;
            // 提交评价
            case R.id.commmit_evaluate:
                // selectedStarId stays 0 until showData picks a default star, so this only stops
                // submits made before the course data has loaded.
                if (selectedStarId == 0) {
                    ToastUtils.showHtmlToast("请选择评分");
                    return;
                }
                // At least one label is required here. The checkbox handler in showData caps the
                // selection at three.
                if (selectedLabels.isEmpty()) {
                    ToastUtils.showHtmlToast("请选择标签");
                    return;
                }
                showLoadingDialog();
                // The label ids are joined into one string for the request.
                evaluatePresenter.submitEvaluation(orderId, courseId, selectedStarId, TextSpanUtils.joinWithComma(selectedLabels));
                break;
        }
    }

    @Override
    public void showData(EvaluationBean evaluationBean) {
        dismissDialog();

        // 课程详细信息
        tvEvaluateType.setText(evaluationBean.getCourse_type() == 1 ? "单节课程" : "系列课程");
        ImageLoader.loadPlaceholder(ivEvaluate, evaluationBean.getCourse_banner());
        tvTitleEvaluate.setText(evaluationBean.getCourse_title());
        // The HTML introduction is reduced to plain text and its newlines are dropped so it reads
        // as one run of text.
        tvContentEvaluate.setText(Html.fromHtml(evaluationBean.getCourse_introduction()).toString().replace("\n", ""));
        // The price is compared as a number, so "0" and "0.00" both show as free; other prices
        // show the raw string.
        tvEvaluatePrice.setText(Double.parseDouble(evaluationBean.getCourse_price()) == 0 ? "免费" : evaluationBean.getCourse_price());
        tvEvaluateDate.setText(evaluationBean.getCreate());

        starList = evaluationBean.getStar();
        // The bar gets one star per option and starts full, so the default is the last option:
        // with five options it shows 5 stars and selectedStarId takes starList.get(4)'s id.
        ratingBarView.setStarCount(starList.size());
        ratingBarView.setStar(starList.size(), false);
        selectedStarId = starList.get(starList.size() - 1).getId();
        tvEvaluate.setText(starList.get(starList.size() - 1).getEvaluation_tag_name());
        ratingBarView.setOnRatingListener((ratingBar, rating) -> {
            // rating is 1-based: rating 3 selects starList.get(2) and shows its tag name.
            selectedStarId = starList.get(rating - 1).getId();
            tvEvaluate.setText(starList.get(rating - 1).getEvaluation_tag_name());
        });

        // The selection is rebuilt empty on every showData, so labels from a previous load are never
        // submitted.
        selectedLabels = new ArrayList<>();
        for (EvaluationBean.LabelBean labelBean : evaluationBean.getLabel()) {
            View view = LayoutInflater.from(this).inflate(R.layout.flow_evaluate_label, flowEvaluate, false);
            CheckBox checkBox = view.findViewById(R.id.checkbox);
            checkBox.setText(labelBean.getEvaluation_tag_name());
            // A click on a checked label removes its id. A click on a fourth new label unchecks
            // the box again and adds nothing.
            checkBox.setOnClickListener(v -> {
                String id = String.valueOf(labelBean.getId());
                if (selectedLabels.contains(id)) {
                    selectedLabels.remove(id);
                } else {
                    if (selectedLabels.size() == 3) {
                        ToastUtils.showHtmlToast("最多选择三个标签");
                        checkBox.setChecked(false);
                        return;
                    }
                    selectedLabels.add(id);
                }
            });
            flowEvaluate.addView(view);
        }
    }

    @Override
    public void showResult(String params) {
        dismissDialog();

        // Reads the point value inside the reply's data object.
        int point = JsonUtil.getInt(JsonUtil.getValue(params, "data"), "point");

        // With points, closing the reward dialog closes the screen; otherwise it closes at once.
        // Either way the caller gets RESULT_OK.
        if (point > 0) {
            Dialog giftDialog = new BaseDialog(this, R.mipmap.dialog_yes, "评价成功",
                    "您获得" + point + "积分奖励", "");
            giftDialog.setOnDismissListener(dialog -> {
                setResult(RESULT_OK);
                onBackPressed();
            });
            giftDialog.show();
        } else {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void showError() {
        // Only the loading dialog closes, so the form stays open for another try.
        dismissDialog();
    }
}
