/*
 * Shows the user's course orders. Each row has the course image, type, title, introduction and
 * price, a status text and one action button. Group-buy orders also show a countdown and a strip
 * of avatars. bindItem first resets the recycled row. It then picks texts and a button state code
 * from the pay status, group status and evaluation flag, and a button tap passes that code with
 * the position to ButtonClickListener. Each holder owns at most one CountDownTimer, which is
 * canceled when the holder is bound again.
 */
package com.lannovia.siyi_android.ui.mine.adapter;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.OrderBean;
import com.lannovia.siyi_android.widget.imageView.CircleImageView;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseRecyclerAdapter;
import app.download.DisplayUtils;
import app.util.CountdownFormatter;
import app.util.image.ImageLoader;

import java.util.List;

/**
 * 订单
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderBean> {

    /**
     * Must be set through setOnItemClickListener before any button tap, because the click handler
     * calls it without a null check.
     */
    private ButtonClickListener clickListener;

    public OrderAdapter(List<OrderBean> itemList) {
        super(itemList);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // Empty-view holders are not CourseHolder and get no binding.
        if (viewHolder instanceof CourseHolder) {
            CourseHolder holder = (CourseHolder) viewHolder;
            OrderBean orderBean = data.get(position);
            // A recycled holder may still have a timer from its previous order, which would keep
            // writing into tvDown. It is canceled and dropped before this order is shown.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }

            // Resets visibility, color and background to the defaults, because holders are reused
            // and the branches below only change what differs from these defaults.
            holder.tvRemainder.setVisibility(View.GONE);
            holder.tvDown.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvButton.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.white));
            holder.tvButton.setBackgroundResource(R.drawable.circle18_515fea);
            holder.tvOrderNumber.setText("订单编号 " + orderBean.getOrder_number());
            ImageLoader.loadPlaceholder(holder.ivCourse, orderBean.getCourse_banner());
            // A course_type of 1 is shown as a single lesson; every other value is shown as a
            // series.
            holder.tvType.setText(orderBean.getCourse_type() == 1 ? "单节课程" : "系列课程");
            holder.tvTitle.setText(orderBean.getCourse_title());
            // Html.fromHtml turns the HTML introduction into text, and removing newlines keeps it
            // on one line.
            holder.tvIntroduction.setText(Html.fromHtml(orderBean.getCourse_introduction()).toString().replace("\n", ""));

            // Code sent to the click listener, matching the button text: 0 already evaluated, 1 go
            // evaluate, 2 go pay, 3 invite friends, 4 buy at the original price.
            int buttonState = 0;
            if (orderBean.getIs_group() == 1) {

                int surplusPeople;
                int countDownDate;
                holder.llPeople.setVisibility(View.VISIBLE);
                OrderBean.GroupDataBean groupDataBean = orderBean.getGroup_data();
                holder.tvPrice.setText(groupDataBean.getGroup_price());
                // Places still open in the group. For example, 5 places with 3 joined gives 2,
                // shown as "差2人" and as two placeholder avatars.
                surplusPeople = groupDataBean.getGroup_number_all() - groupDataBean.getGroup_number_real();

                // Pay status 2 is the group still running, 3 group success and 4 group failure.
                // Any other value keeps the defaults with state 0.
                switch (orderBean.getPay_status()) {
                    case 2:
                        holder.tvRemainder.setVisibility(View.VISIBLE);
                        switch (groupDataBean.getGroup_status()) {
                            case 0:
                                // Group status 0 counts down from expiration_time with a pay
                                // button. Status 1 counts down from pay_expire_date with an invite
                                // button.
                                countDownDate = groupDataBean.getExpiration_time();
                                holder.tvRemainder.setText("拼团待支付 ");
                                holder.tvButton.setText("去支付");
                                buttonState = 2;
                                break;
                            case 1:
                                countDownDate = orderBean.getPay_expire_date();
                                holder.tvRemainder.setText("差" + surplusPeople + "人，剩余 ");
                                holder.tvButton.setText("邀请好友");
                                buttonState = 3;
                                break;
                            case 2:
                                // A failed group shows no countdown and hides the remaining-people
                                // text.
                                countDownDate = 0;
                                holder.tvRemainder.setVisibility(View.GONE);
                                holder.tvStatus.setText("拼团失败");
                                holder.tvButton.setText("原价购买");
                                buttonState = 4;
                                break;
                            default:
                                countDownDate = 0;
                                break;
                        }

                        // Only group statuses 0 and 1 get a timer, and the countdown takes the
                        // place of the status text.
                        if (groupDataBean.getGroup_status() == 0 || groupDataBean.getGroup_status() == 1) {
                            holder.tvDown.setVisibility(View.VISIBLE);
                            holder.tvStatus.setVisibility(View.GONE);
                            // countDownDate is in seconds and is multiplied by 1000 into
                            // milliseconds, ticking every second. For example, 90 gives 90000 ms.
                            holder.countDownTimer = new CountDownTimer(countDownDate * 1000, 1000L) {
                                @Override
                                public void onTick(long l) {
                                    // Converts the remaining milliseconds to whole seconds,
                                    // truncating; 89500 ms becomes 89.
                                    int second = (int) (l / 1000L);
                                    holder.tvDown.setText(CountdownFormatter.formatSeconds(second));
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();
                        }
                        break;
                    case 3:
                        holder.tvStatus.setText("拼团成功");
                        holder.tvButton.setText(orderBean.getOrder_evaluation() == 1 ? "已评价" : "去评价");
                        // An evaluated order gets state 0 with the grey button style; otherwise it
                        // gets state 1.
                        buttonState = orderBean.getOrder_evaluation() == 1 ? 0 : 1;
                        if (orderBean.getOrder_evaluation() == 1) {
                            holder.tvButton.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.color_747475));
                            holder.tvButton.setBackgroundResource(R.drawable.circle18_e0e0e0_line);
                        }
                        break;
                    case 4:
                        holder.tvStatus.setText("拼团失败");
                        holder.tvButton.setText("原价购买");
                        buttonState = 4;
                        break;
                    default:
                        break;
                }

                // Clears the avatars left from the order this recycled row showed before.
                holder.llPeople.removeAllViews();
                List<OrderBean.GroupDataBean.GroupOrderUserBean> list = groupDataBean.getGroup_order_user();
                // Adds one avatar per member who has joined, followed by one placeholder icon per
                // open place.
                for (OrderBean.GroupDataBean.GroupOrderUserBean userBean : list) {
                    CircleImageView circleImageView = createAvatarView();
                    ImageLoader.loadPlaceholder(circleImageView, userBean.getAvatar());
                    holder.llPeople.addView(circleImageView);
                }

                // A zero or negative surplus adds no placeholders.
                if (surplusPeople > 0) {
                    for (int i = 0; i < surplusPeople; i++) {
                        CircleImageView circleImageView = createAvatarView();
                        circleImageView.setImageResource(R.mipmap.icon_pintuan);
                        holder.llPeople.addView(circleImageView);
                    }
                }
            } else {
                // A non-group order hides the avatar strip and uses the plain course price. Its
                // state comes only from the evaluation flag.
                holder.llPeople.setVisibility(View.GONE);
                holder.tvPrice.setText(orderBean.getCourse_price());
                holder.tvStatus.setText(orderBean.getOrder_evaluation() == 1 ? "已完成" : "待评价");
                holder.tvButton.setText(orderBean.getOrder_evaluation() == 1 ? "已评价" : "去评价");
                buttonState = orderBean.getOrder_evaluation() == 1 ? 0 : 1;
                if (orderBean.getOrder_evaluation() == 1) {
                    holder.tvButton.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.color_747475));
                    holder.tvButton.setBackgroundResource(R.drawable.circle18_e0e0e0_line);
                }
            }

            // The lambda needs an effectively final copy of the state that was chosen.
            final int state = buttonState;
            // Reports the state and position captured at this bind.
            holder.tvButton.setOnClickListener(v -> clickListener.onButtonClick(state, position));
        }
    }

    /**
     * 创建头像
     */
    private CircleImageView createAvatarView() {
        // Builds a 32dp square avatar with a 16dp right margin so that avatars in the strip are
        // spaced apart. It is built with the application context.
        CircleImageView circleImageView = new CircleImageView(MyApplication.getAppContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPxInt(32.0F), DisplayUtils.dpToPxInt(32.0F));
        layoutParams.setMargins(0, 0, DisplayUtils.dpToPxInt(16.0F), 0);
        circleImageView.setLayoutParams(layoutParams);
        return circleImageView;
    }

    class CourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_remainder)
        TextView tvRemainder;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_down)
        TextView tvDown;
        @BindView(R.id.iv_course)
        RoundImageView ivCourse;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.ll_people)
        LinearLayout llPeople;
        /**
         * Timer driving tvDown for the bound order, or null when none is running.
         */
        CountDownTimer countDownTimer;

        public CourseHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base adapter uses this type for its empty view, which gets an anonymous holder with
        // no bindings.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course, parent, false);
        return new CourseHolder(view);
    }

    public void setOnItemClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the button state code and the row position from bindItem's click handler.
     */
    public interface ButtonClickListener {
        void onButtonClick(int type, int position);
    }

}
