/*
 * Lets the user buy a course as a group purchase: it loads the course and its group price options,
 * shows them, and pays for the chosen option. initData creates both presenters and starts the
 * price load behind a loading dialog. showData fills the header and the three-column option grid
 * and preselects the first option. Tapping pay asks for confirmation, then payCourse runs, and
 * onPayResult either offers a recharge or opens GroupInviteActivity with the group data and the
 * share image and title kept from showData. Every presenter callback dismisses the loading dialog
 * first.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.content.Intent;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.GroupPriceBean;
import com.lannovia.siyi_android.model.bean.school.PayBean;
import com.lannovia.siyi_android.ui.mine.account.RechargeActivity;
import com.lannovia.siyi_android.ui.school.adapter.GroupTypeAdapter;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.RechargeDialog;
import com.lannovia.siyi_android.widget.imageView.RoundImageView;

import app.base.BaseActivity;
import school.detail.PayPresenter;
import school.detail.GroupPricePresenter;
import app.download.ToastUtils;
import app.util.image.ImageLoader;
import app.view.DataView;
import app.common.core.view.PayView;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyActivity extends BaseActivity implements DataView<GroupPriceBean>, PayView<PayBean> {
    @BindView(R.id.iv_group_buy_banner)
    RoundImageView ivGroupBuyBanner;
    @BindView(R.id.tv_group_buy_type)
    TextView tvGroupBuyType;
    @BindView(R.id.tv_group_buy_title)
    TextView tvGroupBuyTitle;
    @BindView(R.id.tv_group_buy_info)
    TextView tvGroupBuyInfo;
    @BindView(R.id.tv_group_buy_price)
    TextView tvGroupBuyPrice;
    @BindView(R.id.tv_group_buy_date)
    TextView tvGroupBuyDate;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.rv_group_type)
    RecyclerView rvGroupType;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Read from the "id" intent extra; 0 when the extra is absent.
     */
    private int courseId;
    /**
     * Id of the chosen group option; 0 means nothing is chosen, and onViewClicked refuses to pay
     * in that case.
     */
    private int selectedGroupId;
    /**
     * shareImg and shareTitle are filled in showData and passed on to the invite screen in
     * onPayResult.
     */
    private String shareImg;
    private String shareTitle;
    private String coursePrice;
    private GroupTypeAdapter groupTypeAdapter;
    private List<GroupPriceBean.CourseGroupPriceBean> groupPrices;

    private GroupPricePresenter groupPresenter;
    private PayPresenter payPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy;
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void onPayError() {
        dismissDialog();
    }

    @Override
    public void initView() {
        showTitle("拼团购买");
        courseId = getIntent().getIntExtra("id", 0);

        groupPrices = new ArrayList<>();

        rvGroupType.setLayoutManager(new GridLayoutManager(this, 3));
        groupTypeAdapter = new GroupTypeAdapter(groupPrices);
        rvGroupType.setAdapter(groupTypeAdapter);

        // Keeps the chosen id, the highlighted cell and the shown pay price in step whenever an
        // option is tapped.
        groupTypeAdapter.setOnItemClickListener((view, position, bean) -> {
            selectedGroupId = bean.getId();
            groupTypeAdapter.setSelectedPosition(position);
            tvPayPrice.setText(bean.getGroup_price());
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both presenters were handed this activity in initData; each is detached here as the
        // activity goes away.
        groupPresenter.detachView(this);
        payPresenter.detachView(this);
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        if (selectedGroupId == 0) {
            ToastUtils.showHtmlToast("请选择拼团方式");
            return;
        }
        // The confirmation text quotes the price as currently shown in tvPayPrice, which is the
        // selected option's group price.
        BaseDialog dialog = new BaseDialog(
                this,
                R.mipmap.dialog_buy,
                "是否花费" + tvPayPrice.getText().toString() + "阅读币购买此课程？",
                "",
                "确定购买");
        dialog.setCallback(new BaseDialog.BaseCallback() {
            @Override
            public void onConfirmClicked() {
                showLoadingDialog();
                // The loading dialog shown here is dismissed in onPayResult() or onPayError().
                payPresenter.payCourse(courseId, 1, selectedGroupId);
            }

            @Override
            public void onCloseClicked() {

            }
        });
        dialog.show();
    }

    @Override
    public void initData() {
        groupPresenter = new GroupPricePresenter(this);
        payPresenter = new PayPresenter(this);

        showLoadingDialog();
        // The loading dialog is dismissed by showData or showError, whichever the presenter calls.
        groupPresenter.loadGroupPrice(courseId);
    }

    @Override
    public void showData(GroupPriceBean data) {
        dismissDialog();
        if (data != null) {
            shareImg = data.getCourse().getCourse_banner();
            shareTitle = data.getCourse().getCourse_title();
            coursePrice = data.getCourse().getCourse_price();
            ImageLoader.loadPlaceholder(ivGroupBuyBanner, data.getCourse().getCourse_banner());
            tvGroupBuyTitle.setText(data.getCourse().getCourse_title());
            // The introduction is HTML; fromHtml strips the markup, and removing newlines keeps
            // the text as one run.
            tvGroupBuyInfo.setText(Html.fromHtml(data.getCourse().getCourse_introduction()).toString().replace("\n", ""));
            // Course type 1 picks the first label; every other value gets the second.
            tvGroupBuyType.setText(data.getCourse().getCourse_type() == 1 ? "单节课程" : "系列课程");
            tvGroupBuyPrice.setText(coursePrice);
            tvGroupBuyDate.setText(data.getCourse().getCreate());

            // Appended to the same list the adapter was built on in initView, so
            // notifyDataSetChanged is enough to show them.
            groupPrices.addAll(data.getCourse_group_price());
            groupTypeAdapter.notifyDataSetChanged();

            if (!groupPrices.isEmpty()) { // 默认选中第一个
                selectedGroupId = groupPrices.get(0).getId();
                groupTypeAdapter.setSelectedPosition(0);
                tvPayPrice.setText(groupPrices.get(0).getGroup_price());
            }
        }
    }

    @Override
    public void onPayResult(int status, PayBean data) {
        dismissDialog();
        // Status 201 opens the recharge dialog, whose confirm goes to RechargeActivity; any other
        // status goes to the invite screen.
        if (status == 201) { // 余额不足
            RechargeDialog dialog = new RechargeDialog(this);
            dialog.setOnConfirmListener(() -> {
                startActivity(new Intent(this, RechargeActivity.class));
            });
            dialog.show();
        } else {
            Intent intent = new Intent(this, GroupInviteActivity.class);
            // The invite screen reads these under the same keys: groupBuy, shareImg and
            // shareContent.
            intent.putExtra("groupBuy", data.getGroup());
            intent.putExtra("shareImg", shareImg);
            intent.putExtra("shareContent", shareTitle);
            startActivity(intent);
        }
    }
}
