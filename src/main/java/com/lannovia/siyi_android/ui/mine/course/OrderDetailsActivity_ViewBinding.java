/*
 * Ties an OrderDetailsActivity to its inflated views. The two-argument constructor looks up each
 * required view by resource id, checks and casts it to the field's type, and stores it on the
 * activity. It then attaches debouncing click listeners to five views, and all five forward to the
 * activity's single onViewClicked. The one-argument constructor searches from the activity
 * window's decor view, so the content view must already be set. unbind undoes both steps, nulling
 * the activity's view fields and detaching the listeners, and works only once per binding.
 */
package com.lannovia.siyi_android.ui.mine.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.RatingBarView;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Callers hold this as a Butter Knife Unbinder, so releasing the views needs only a call to
 * unbind, with no knowledge of the individual fields.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder
{
    /**
     * The bound activity. It is non-null from construction until unbind, and its null state is the
     * only record that unbind has already run.
     */
    private OrderDetailsActivity target;
    /**
     * Views that received click listeners, kept so unbind can detach them. Three are also stored
     * typed on the activity, but the back and pay views are referenced only here.
     */
    private View viewBtnInvite;
    private View viewBtnEvaluation;
    private View viewBtnOriginalPrice;
    private View viewBackOrderDetails;
    private View viewBtnPay;
    /**
     * Passes the decor view as the root, so the whole window hierarchy is searched. Every id below
     * must be found there, or the delegated constructor throws before the binding is returned.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity orderDetailsActivity) {
        this(orderDetailsActivity, orderDetailsActivity.getWindow().getDecorView());
    }

    /**
     * Clears target first, so a repeated call falls through to IllegalStateException instead of
     * failing later on an already nulled listener view. Then every view field on the activity is
     * nulled, followed by the five listener views.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity orderDetailsActivity = this.target;
        if (orderDetailsActivity != null) {
            this.target = null;
            orderDetailsActivity.tvTitle = null;
            orderDetailsActivity.ivEvaluate = null;
            orderDetailsActivity.tvCourseType = null;
            orderDetailsActivity.tvCourseTitle = null;
            orderDetailsActivity.tvCourseIntroduction = null;
            orderDetailsActivity.tvCoursePrice = null;
            orderDetailsActivity.tvCourseTime = null;
            orderDetailsActivity.tvTag = null;
            orderDetailsActivity.llGroupTime = null;
            orderDetailsActivity.llGroupPeople = null;
            orderDetailsActivity.tvHour = null;
            orderDetailsActivity.tvMinute = null;
            orderDetailsActivity.tvSecond = null;
            orderDetailsActivity.tvGroupAll = null;
            orderDetailsActivity.tvGroupReal = null;
            orderDetailsActivity.tvGroupFail = null;
            orderDetailsActivity.llOrderInfo = null;
            orderDetailsActivity.llPayment = null;
            orderDetailsActivity.llSuccessTime = null;
            orderDetailsActivity.llIntegral = null;
            orderDetailsActivity.tvOrderNumber = null;
            orderDetailsActivity.tvFlowNumber = null;
            orderDetailsActivity.tvCreateTime = null;
            orderDetailsActivity.tvPaymentTime = null;
            orderDetailsActivity.tvPaymentWay = null;
            orderDetailsActivity.tvPaymentPrice = null;
            orderDetailsActivity.tvSuccessTime = null;
            orderDetailsActivity.tvEvaluationTime = null;
            orderDetailsActivity.tvIntegral = null;
            orderDetailsActivity.rlExperience = null;
            orderDetailsActivity.rating = null;
            orderDetailsActivity.tvEvaluateName = null;
            orderDetailsActivity.flowLayout = null;
            orderDetailsActivity.rlPay = null;
            orderDetailsActivity.btnInvite = null;
            orderDetailsActivity.btnEvaluation = null;
            orderDetailsActivity.btnAlreadyEvaluation = null;
            orderDetailsActivity.btnOriginalPrice = null;
            orderDetailsActivity.tvPayTime = null;
            // Each anonymous listener captures the activity, so it is removed before the reference
            // is dropped. Otherwise the still-attached view would keep the activity reachable and
            // keep delivering clicks to it.
            this.viewBtnInvite.setOnClickListener(null);
            this.viewBtnInvite = null;
            this.viewBtnEvaluation.setOnClickListener(null);
            this.viewBtnEvaluation = null;
            this.viewBtnOriginalPrice.setOnClickListener(null);
            this.viewBtnOriginalPrice = null;
            this.viewBackOrderDetails.setOnClickListener(null);
            this.viewBackOrderDetails = null;
            this.viewBtnPay.setOnClickListener(null);
            this.viewBtnPay = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
    /**
     * Assigns target before any lookup. findRequiredViewAsType throws IllegalStateException when
     * an id is absent or the view has another type, and its message includes the quoted field
     * description. A layout change that drops or retypes any of these ids therefore fails here at
     * bind time, not later inside the activity.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity orderDetailsActivity, View view) {
        this.target = orderDetailsActivity;
        orderDetailsActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        orderDetailsActivity.ivEvaluate = Utils.findRequiredViewAsType(view, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
        orderDetailsActivity.tvCourseType = Utils.findRequiredViewAsType(view, R.id.tv_course_type, "field 'tvCourseType'", TextView.class);
        orderDetailsActivity.tvCourseTitle = Utils.findRequiredViewAsType(view, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        orderDetailsActivity.tvCourseIntroduction = Utils.findRequiredViewAsType(view, R.id.tv_course_introduction, "field 'tvCourseIntroduction'", TextView.class);
        orderDetailsActivity.tvCoursePrice = Utils.findRequiredViewAsType(view, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        orderDetailsActivity.tvCourseTime = Utils.findRequiredViewAsType(view, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
        orderDetailsActivity.tvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
        orderDetailsActivity.llGroupTime = Utils.findRequiredViewAsType(view, R.id.ll_group_time, "field 'llGroupTime'", LinearLayout.class);
        orderDetailsActivity.llGroupPeople = Utils.findRequiredViewAsType(view, R.id.ll_group_people, "field 'llGroupPeople'", LinearLayout.class);
        orderDetailsActivity.tvHour = Utils.findRequiredViewAsType(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
        orderDetailsActivity.tvMinute = Utils.findRequiredViewAsType(view, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        orderDetailsActivity.tvSecond = Utils.findRequiredViewAsType(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
        orderDetailsActivity.tvGroupAll = Utils.findRequiredViewAsType(view, R.id.tv_group_all, "field 'tvGroupAll'", TextView.class);
        orderDetailsActivity.tvGroupReal = Utils.findRequiredViewAsType(view, R.id.tv_group_real, "field 'tvGroupReal'", TextView.class);
        orderDetailsActivity.tvGroupFail = Utils.findRequiredViewAsType(view, R.id.tv_group_fail, "field 'tvGroupFail'", TextView.class);
        orderDetailsActivity.llOrderInfo = Utils.findRequiredViewAsType(view, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
        orderDetailsActivity.llPayment = Utils.findRequiredViewAsType(view, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
        orderDetailsActivity.llSuccessTime = Utils.findRequiredViewAsType(view, R.id.ll_success_time, "field 'llSuccessTime'", LinearLayout.class);
        orderDetailsActivity.llIntegral = Utils.findRequiredViewAsType(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        orderDetailsActivity.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        orderDetailsActivity.tvFlowNumber = Utils.findRequiredViewAsType(view, R.id.tv_flow_number, "field 'tvFlowNumber'", TextView.class);
        orderDetailsActivity.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        orderDetailsActivity.tvPaymentTime = Utils.findRequiredViewAsType(view, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
        orderDetailsActivity.tvPaymentWay = Utils.findRequiredViewAsType(view, R.id.tv_payment_way, "field 'tvPaymentWay'", TextView.class);
        orderDetailsActivity.tvPaymentPrice = Utils.findRequiredViewAsType(view, R.id.tv_payment_price, "field 'tvPaymentPrice'", TextView.class);
        orderDetailsActivity.tvSuccessTime = Utils.findRequiredViewAsType(view, R.id.tv_success_time, "field 'tvSuccessTime'", TextView.class);
        orderDetailsActivity.tvEvaluationTime = Utils.findRequiredViewAsType(view, R.id.tv_evaluation_time, "field 'tvEvaluationTime'", TextView.class);
        orderDetailsActivity.tvIntegral = Utils.findRequiredViewAsType(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        orderDetailsActivity.rlExperience = Utils.findRequiredViewAsType(view, R.id.rl_experience, "field 'rlExperience'", RelativeLayout.class);
        // rating is bound as the app's own RatingBarView, so the layout must declare that widget
        // type at this id, not a platform RatingBar.
        orderDetailsActivity.rating = Utils.findRequiredViewAsType(view, R.id.rating, "field 'rating'", RatingBarView.class);
        orderDetailsActivity.tvEvaluateName = Utils.findRequiredViewAsType(view, R.id.tv_evaluate_name, "field 'tvEvaluateName'", TextView.class);
        // The field name and id differ here: flowLayout is bound to flow_order_details.
        orderDetailsActivity.flowLayout = Utils.findRequiredViewAsType(view, R.id.flow_order_details, "field 'flowLayout'", FlowLayout.class);
        orderDetailsActivity.rlPay = Utils.findRequiredViewAsType(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
        // Views that are both fields and click targets take two steps. findRequiredView returns
        // the untyped view so it can be kept for unbind, and castView then enforces the TextView
        // type. The description mentions onViewClicked, so a missing id names the handler in its
        // error.
        View inviteView = Utils.findRequiredView(view, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
        orderDetailsActivity.btnInvite = Utils.castView(inviteView, R.id.btn_invite, "field 'btnInvite'", TextView.class);
        this.viewBtnInvite = inviteView;
        // The listener passes the clicked view through, so onViewClicked must tell the five
        // buttons apart by the view's id. DebouncingOnClickListener ignores a click that arrives
        // before the main thread has finished with a previous debounced click, which stops rapid
        // double taps from reaching the handler twice.
        inviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                orderDetailsActivity.onViewClicked(view2);
            }
        });
        View evaluationView = Utils.findRequiredView(view, R.id.btn_evaluation, "field 'btnEvaluation' and method 'onViewClicked'");
        orderDetailsActivity.btnEvaluation = Utils.castView(evaluationView, R.id.btn_evaluation, "field 'btnEvaluation'", TextView.class);
        this.viewBtnEvaluation = evaluationView;
        evaluationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                orderDetailsActivity.onViewClicked(view2);
            }
        });
        // btnAlreadyEvaluation has no listener, so unbind only nulls its field.
        orderDetailsActivity.btnAlreadyEvaluation = Utils.findRequiredViewAsType(view, R.id.btn_already_evaluation, "field 'btnAlreadyEvaluation'", TextView.class);
        View originalPriceView = Utils.findRequiredView(view, R.id.btn_original_price, "field 'btnOriginalPrice' and method 'onViewClicked'");
        orderDetailsActivity.btnOriginalPrice = Utils.castView(originalPriceView, R.id.btn_original_price, "field 'btnOriginalPrice'", TextView.class);
        this.viewBtnOriginalPrice = originalPriceView;
        originalPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                orderDetailsActivity.onViewClicked(view2);
            }
        });
        orderDetailsActivity.tvPayTime = Utils.findRequiredViewAsType(view, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        // Back and pay are looked up only for their listeners. They have no activity field, so the
        // activity sees them only as the view argument passed to onViewClicked.
        View backView = Utils.findRequiredView(view, R.id.back_order_details, "method 'onViewClicked'");
        this.viewBackOrderDetails = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                orderDetailsActivity.onViewClicked(view2);
            }
        });
        // The pay lookup runs last, so a missing btn_pay id fails only after every earlier field
        // has already been assigned on the activity.
        View payView = Utils.findRequiredView(view, R.id.btn_pay, "method 'onViewClicked'");
        this.viewBtnPay = payView;
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                orderDetailsActivity.onViewClicked(view2);
            }
        });
    }
}
