/*
 * Shows one course order looked up by the id in the launching intent. The reply's pay status,
 * group status and evaluation flag are mapped onto seven layout states, which decide which panels
 * are visible. initData creates both presenters and asks for the detail, and showData fills the
 * screen and stores course, share and group values that the click handlers read later. A pay
 * request or a return from the evaluation screen reloads the detail, so showData can run many
 * times and must redo its work cleanly. onDestroy cancels the countdown and detaches both
 * presenters.
 */
package com.lannovia.siyi_android.ui.mine.course;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.OrderDetailBean;
import com.lannovia.siyi_android.presenter.mine.OrderDetailPresenter;
import com.lannovia.siyi_android.ui.mine.account.RechargeActivity;
import com.lannovia.siyi_android.ui.school.course.SeriesCourseActivity;
import com.lannovia.siyi_android.ui.school.course.SingleCourseActivity;
import com.lannovia.siyi_android.widget.RatingBarView;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.RechargeDialog;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import app.util.CountdownFormatter;
import app.download.DisplayUtils;
import app.download.JsonUtil;
import app.presenter.GeneralPresenter;
import app.util.image.ImageLoader;
import app.view.AccountView;
import app.view.DataView;

/**
 * Class note：订单详情
 */

public class OrderDetailsActivity extends BaseActivity implements DataView<OrderDetailBean>, AccountView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.ll_group_time)
    LinearLayout llGroupTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.ll_group_people)
    LinearLayout llGroupPeople;
    @BindView(R.id.tv_group_all)
    TextView tvGroupAll;
    @BindView(R.id.tv_group_real)
    TextView tvGroupReal;
    @BindView(R.id.tv_group_fail)
    TextView tvGroupFail;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.ll_success_time)
    LinearLayout llSuccessTime;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_experience)
    RelativeLayout rlExperience;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_course_introduction)
    TextView tvCourseIntroduction;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.btn_already_evaluation)
    TextView btnAlreadyEvaluation;
    @BindView(R.id.btn_evaluation)
    TextView btnEvaluation;
    @BindView(R.id.btn_original_price)
    TextView btnOriginalPrice;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_flow_number)
    TextView tvFlowNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_payment_way)
    TextView tvPaymentWay;
    @BindView(R.id.tv_payment_price)
    TextView tvPaymentPrice;
    @BindView(R.id.tv_success_time)
    TextView tvSuccessTime;
    @BindView(R.id.tv_evaluation_time)
    TextView tvEvaluationTime;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rating)
    RatingBarView rating;
    @BindView(R.id.tv_evaluate_name)
    TextView tvEvaluateName;
    @BindView(R.id.flow_order_details)
    FlowLayout flowLayout;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    /**
     * Loads the order detail and delivers the parsed bean to showData, or calls showError on
     * failure.
     */
    private OrderDetailPresenter orderPresenter;
    /**
     * Sends the group payment; its JSON reply is read in showResult.
     */
    private GeneralPresenter payPresenter;

    /**
     * Taken from the intent extra, defaulting to 0 when absent; used for every detail load and
     * passed to the evaluation screen.
     */
    private int orderId;
    /**
     * Set only when the bean carries a group, so a reply without one keeps the previous value (0
     * on first load); payTogether uses it.
     */
    private int groupId;
    /**
     * Course fields hold the values from the latest showData; a tap before the first reply sees 0
     * or null.
     */
    private int courseId;
    private int courseType;
    private String coursePrice;

    /**
     * Banner, title and share URL feed the invite dialog, which is built once on the first tap, so
     * values from later reloads never reach an existing dialog.
     */
    private String courseBanner;
    private String courseTitle;
    private String shareUrl;
    private ShareDialog shareDialog;
    /**
     * Replaced on each load that reaches pay status 2; the old timer is canceled first so two
     * timers never write the same views.
     */
    private CountDownTimer countDownTimer;

    /**
     * 根据订单状态更新页面显示
     */
    private void updateStatusView(int status) {
        // Every optional view is hidden first, so a reload that changes state leaves nothing from
        // the previous state visible; each case then turns on only what it needs.
        tvTag.setVisibility(View.GONE);
        llGroupTime.setVisibility(View.GONE);
        llGroupPeople.setVisibility(View.GONE);
        llPayment.setVisibility(View.GONE);
        llSuccessTime.setVisibility(View.GONE);
        llIntegral.setVisibility(View.GONE);
        rlPay.setVisibility(View.GONE);
        rlExperience.setVisibility(View.GONE);
        btnInvite.setVisibility(View.GONE);
        btnEvaluation.setVisibility(View.GONE);
        btnAlreadyEvaluation.setVisibility(View.GONE);
        btnOriginalPrice.setVisibility(View.GONE);
        tvGroupFail.setVisibility(View.GONE);

        // Codes are local to this class and come from showData: 1 is a group order with the pay
        // panel, 2 and 3 are plain orders without and with an evaluation, 4 is a running group, 5
        // and 6 are a successful group without and with an evaluation, and 7 is a failed group.
        // Any other value leaves all reset views hidden and the title unchanged.
        switch (status) {
            case 1:
                tvTitle.setText("拼团订单提交成功");
                rlPay.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTitle.setText("已完成");
                llPayment.setVisibility(View.VISIBLE);
                btnEvaluation.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("已完成");
                llPayment.setVisibility(View.VISIBLE);
                llIntegral.setVisibility(View.VISIBLE);
                rlExperience.setVisibility(View.VISIBLE);
                btnAlreadyEvaluation.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvTitle.setText("拼团中");
                tvTag.setVisibility(View.VISIBLE);
                llGroupTime.setVisibility(View.VISIBLE);
                llGroupPeople.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                btnInvite.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvTitle.setText("拼团成功");
                tvTag.setVisibility(View.VISIBLE);
                llGroupPeople.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                llSuccessTime.setVisibility(View.VISIBLE);
                btnEvaluation.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvTitle.setText("拼团成功");
                tvTag.setVisibility(View.VISIBLE);
                llGroupPeople.setVisibility(View.VISIBLE);
                llPayment.setVisibility(View.VISIBLE);
                llSuccessTime.setVisibility(View.VISIBLE);
                llIntegral.setVisibility(View.VISIBLE);
                rlExperience.setVisibility(View.VISIBLE);
                btnAlreadyEvaluation.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvTitle.setText("拼团失败");
                // A failed group also hides the whole order-info block, which the reset above does
                // not restore.
                llOrderInfo.setVisibility(View.GONE);
                tvTag.setVisibility(View.VISIBLE);
                tvGroupFail.setVisibility(View.VISIBLE);
                llGroupPeople.setVisibility(View.VISIBLE);
                btnOriginalPrice.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void showError() {
        // Only closes the loading dialog; the views keep whatever the last successful load showed.
        dismissDialog();
    }

    /**
     * 创建拼团头像
     */
    private CircleImageView createGroupAvatar() {
        // Builds a 59dp square avatar with 20dp side margins for every member after the first and
        // for each empty slot; the LinearLayout params match the llGroupPeople container.
        CircleImageView avatarView = new CircleImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dpToPxInt(59.0F),
                DisplayUtils.dpToPxInt(59.0F));
        params.setMargins(DisplayUtils.dpToPxInt(20.0F), 0, DisplayUtils.dpToPxInt(20.0F), 0);
        avatarView.setLayoutParams(params);
        return avatarView;
    }

    /**
     * 获取订单详情
     */
    private void loadOrderDetail() {
        orderPresenter.loadOrderDetail(orderId);
    }

    @Override
    public void initView() {
        // A missing extra yields 0, which is then sent as the order id.
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled evaluation screen returns without reloading.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1000 is the request code used when opening EvaluateActivity; reloading lets the page
        // switch to its evaluated state (3 or 6).
        if (requestCode == 1000) {
            showLoadingDialog();
            loadOrderDetail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update this screen's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        orderPresenter.detachView(this);
        payPresenter.detachView(this);
    }

    @OnClick({R.id.back_order_details, R.id.btn_evaluation, R.id.btn_invite, R.id.btn_original_price, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_order_details:
                onBackPressed();
                break;
            case R.id.btn_evaluation:
                // The result comes back through onActivityResult under request code 1000.
                startActivityForResult(new Intent(this,
                        EvaluateActivity.class).
                        putExtra("courseId", courseId).
                        putExtra("orderId", orderId), 1000);
                break;
            case R.id.btn_invite:
                // The dialog is created once with the values current at the first tap and reused
                // afterwards.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this, courseBanner, "邀请拼团", courseTitle,
                            shareUrl);
                }
                shareDialog.show();
                break;
            case R.id.btn_original_price:
                // Type 1 opens the single-course page and any other type opens the series page,
                // matching the label set in showData.
                if (courseType == 1) {
                    Intent intent = new Intent(this, SingleCourseActivity.class);
                    intent.putExtra("id", courseId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, SeriesCourseActivity.class);
                    intent.putExtra("id", courseId);
                    startActivity(intent);
                }
                break;
            case R.id.btn_pay:
                // The price is shown exactly as the server string; before the first load it is
                // null.
                BaseDialog baseDialog = new BaseDialog(this, R.mipmap.dialog_buy,
                        "是否花费" + coursePrice + "阅读币购买此课程？",
                        "", "确定购买");
                baseDialog.setCallback(new BaseDialog.BaseCallback() {
                    @Override
                    public void onConfirmClicked() {
                        showLoadingDialog();
                        // Uses groupId from the last load; the reply arrives in showResult with
                        // the loading dialog still showing.
                        payPresenter.payTogether(groupId);
                    }

                    @Override
                    public void onCloseClicked() {

                    }
                });
                baseDialog.show();
                break;
        }
    }

    @Override
    public void initData() {
        orderPresenter = new OrderDetailPresenter(this);
        payPresenter = new GeneralPresenter(this);
        showLoadingDialog();
        loadOrderDetail();
    }

    @Override
    public void showResult(String msg) {
        // A status_code of 201 closes the loading dialog and offers a recharge that opens
        // RechargeActivity. Any other code reloads the detail, and showData then closes the
        // dialog.
        if (JsonUtil.getIntValue(msg, "status_code") == 201) {
            dismissDialog();
            RechargeDialog rechargeDialog = new RechargeDialog(OrderDetailsActivity.this);
            rechargeDialog.setOnConfirmListener(() -> startActivity(new Intent(this,
                    RechargeActivity.class)));
            rechargeDialog.show();
        } else {
            loadOrderDetail();
        }
    }

    @Override
    public void showData(OrderDetailBean orderDetailBean) {
        dismissDialog();

        OrderDetailBean.CourseBean courseBean = orderDetailBean.getCourse();

        // Stored so the click handlers can read them after this method returns.
        courseId = courseBean.getId();
        courseType = courseBean.getCourse_type();
        courseBanner = courseBean.getCourse_banner();
        courseTitle = courseBean.getCourse_title();
        shareUrl = orderDetailBean.getShare_url();
        // Plain orders may have no group.
        if (orderDetailBean.getGroup() != null) {
            groupId = orderDetailBean.getGroup().getId();
        }
        coursePrice = courseBean.getCourse_price();

        ImageLoader.loadPlaceholder(ivEvaluate, courseBean.getCourse_banner());
        tvCourseType.setText(courseBean.getCourse_type() == 1 ? "单节课程" : "系列课程");
        tvCourseTitle.setText(courseBean.getCourse_title());
        // The introduction arrives as HTML; fromHtml drops the markup, and newlines are removed so
        // the text reads as one run.
        String courseIntro = Html.fromHtml(courseBean.getCourse_introduction()).
                toString().replace("\n", "");
        tvCourseIntroduction.setText(courseIntro);
        tvCoursePrice.setText(courseBean.getCourse_price());
        tvCourseTime.setText(courseBean.getCreated_at());

        //拼团信息
        if (orderDetailBean.getIs_group() == 1) {
            OrderDetailBean.GroupBean groupBean = orderDetailBean.getGroup();

            int payStatus = orderDetailBean.getPay_status();
            int groupStatus;
            int countdown = 0;
            switch (payStatus) {
                case 2:
                    // Inside this branch the group is read without a null check.
                    groupStatus = groupBean.getGroup_status();
                    switch (groupStatus) {
                        case 0:
                            // Group status 0 counts down the group's expiration_time in tvPayTime.
                            // Status 1 counts down pay_expire_date in the hour, minute and second
                            // fields. Status 2 leaves countdown at 0.
                            countdown = groupBean.getExpiration_time();
                            updateStatusView(1);
                            break;
                        case 1:
                            countdown = orderDetailBean.getPay_expire_date();
                            updateStatusView(4);
                            break;
                        case 2:
                            updateStatusView(7);
                            break;
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // countdown is in seconds and is converted to milliseconds; for example 90
                    // gives a 90000 ms timer ticking once a second.
                    countDownTimer = new CountDownTimer(countdown * 1000, 1000L) {
                        @Override
                        public void onTick(long l) {
                            // Whole seconds are computed from the remaining ms, e.g. 89500 gives
                            // 89. The hour/minute/second display then passes times - 1, so 89
                            // seconds left is shown as 88.
                            int times = (int) (l / 1000L);
                            // groupBean is the object from this load, so the branch is fixed for
                            // the timer's lifetime. Status 2 updates nothing on each tick.
                            if (groupBean.getGroup_status() == 1) {
                                String[] timeTexts = CountdownFormatter.splitDuration(times - 1);
                                tvHour.setText(timeTexts[0]);
                                tvMinute.setText(timeTexts[1]);
                                tvSecond.setText(timeTexts[2]);
                            } else if (groupBean.getGroup_status() == 0) {
                                tvPayTime.setText(CountdownFormatter.formatSeconds(times));
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    }.start();
                    break;
                case 3:
                    updateStatusView(orderDetailBean.getEvaluation() == 1 ? 6 : 5);
                    break;
                case 4:
                    updateStatusView(7);
                    break;
            }
        } else {
            updateStatusView(orderDetailBean.getEvaluation() == 1 ? 3 : 2);
        }

        //拼团人数
        if (orderDetailBean.getGroup() != null && orderDetailBean.getIs_group() == 1) {
            OrderDetailBean.GroupBean groupBean = orderDetailBean.getGroup();

            // fail counts the open slots, not failures. With 5 total and 3 joined it is 2, and
            // that number, not the joined count, goes into tvGroupReal.
            int fail = groupBean.getGroup_number_all() - groupBean.getGroup_number_real();
            tvGroupAll.setText(String.valueOf(groupBean.getGroup_number_all()));
            tvGroupReal.setText(String.valueOf(fail));

            // Cleared first so a reload does not append a second set of avatars.
            llGroupPeople.removeAllViews();

            for (int i = 0; i < groupBean.getGroup_user().size(); i++) {
                OrderDetailBean.GroupBean.GroupUserBean userBean = groupBean.getGroup_user().get(i);

                // The first member uses the item_group layout. A throwaway RelativeLayout is
                // passed only to resolve its layout params, and attachToRoot is false.
                if (i == 0) {
                    View convertView = LayoutInflater.from(this).
                            inflate(R.layout.item_group, new RelativeLayout(this), false);
                    CircleImageView ivHeader = convertView.findViewById(R.id.iv_header);
                    ImageLoader.loadPlaceholder(ivHeader, userBean.getAvatar());
                    llGroupPeople.addView(convertView);
                } else {
                    CircleImageView avatarView = createGroupAvatar();
                    ImageLoader.loadPlaceholder(avatarView, userBean.getAvatar());
                    llGroupPeople.addView(avatarView);
                }
            }

            // Adds one placeholder avatar per open slot, e.g. two icons when fail is 2. A joined
            // count above the total makes fail negative, and then none are added.
            if (fail > 0) {
                for (int i = 0; i < fail; i++) {
                    CircleImageView avatarView = createGroupAvatar();
                    avatarView.setImageResource(R.mipmap.icon_pintuan);
                    llGroupPeople.addView(avatarView);
                }
            }
        }

        //基本信息
        tvOrderNumber.setText(orderDetailBean.getOrder_sn());
        tvFlowNumber.setText(orderDetailBean.getFlow_number());
        tvCreateTime.setText(orderDetailBean.getCreate());
        // Payment time comes from the group record, so plain orders show an empty string here.
        tvPaymentTime.setText(orderDetailBean.getGroup() != null
                ? orderDetailBean.getGroup().getGroup_pay_success() : "");
        // The payment method is always shown as the fixed wallet text.
        tvPaymentWay.setText("钱包");
        tvPaymentPrice.setText(orderDetailBean.getPay_real_price());
        tvSuccessTime.setText(orderDetailBean.getPay_success());

        //评价信息
        if (orderDetailBean.getEvaluation_details() != null && orderDetailBean.getEvaluation() == 1) {
            OrderDetailBean.EvaluationDetailsBean evaluationBean = orderDetailBean.getEvaluation_details();

            tvEvaluationTime.setText(evaluationBean.getEvaluation_time());
            tvIntegral.setText("获得" + evaluationBean.getEvaluation_points() + "点积分");

            // Shown as a read-only five-star bar with the stored score.
            rating.setClickable(false);
            rating.setStarCount(5);
            rating.setStar(evaluationBean.getStar_number(), false);
            tvEvaluateName.setText(evaluationBean.getEvaluation_tag_name());

            // Old labels are removed so a reload does not repeat them.
            flowLayout.removeAllViews();
            for (OrderDetailBean.EvaluationDetailsBean.EvaluationLabelNameBean labelBean :
                    evaluationBean.getEvaluation_label_name()) {
                View convertView = LayoutInflater.from(this).
                        inflate(R.layout.flow_order_details_label, flowLayout, false);

                // The label layout's root must itself be a TextView, since the inflated view is
                // cast directly.
                TextView tvName = (TextView) convertView;
                tvName.setText(labelBean.getName());

                flowLayout.addView(convertView);
            }
        }
    }
}
