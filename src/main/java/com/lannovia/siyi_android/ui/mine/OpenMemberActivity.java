/*
 * Runs the VIP purchase screen in two steps. initData has UserOpenVipPresenter load the packages,
 * privileges and point-deduction offer; showData fills the grid and list and preselects the first
 * package. Pay sends the chosen package id and the deduction flag through GeneralPresenter, whose
 * reply arrives in showResult and either opens the recharge prompt or closes the screen.
 * selectedId is the state linking the package grid to the pay call.
 */
package com.lannovia.siyi_android.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserOpenVipBean;
import com.lannovia.siyi_android.presenter.mine.UserOpenVipPresenter;
import com.lannovia.siyi_android.ui.mine.account.RechargeActivity;
import com.lannovia.siyi_android.ui.mine.adapter.MemberPrivilegeAdapter;
import com.lannovia.siyi_android.ui.mine.adapter.OpenMemberAdapter;
import com.lannovia.siyi_android.widget.dialog.RechargeDialog;

import app.base.BaseActivity;
import app.download.JsonUtil;
import app.download.ToastUtils;
import app.presenter.GeneralPresenter;
import app.view.AccountView;
import app.view.DataView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员: VIP packages priced in reading coins, the members' privileges, and an option to spend
 * points towards the price. A balance too low for the package offers a recharge. The "isVip" extra
 * says whether this renews a membership.
 */
public class OpenMemberActivity extends BaseActivity implements DataView<UserOpenVipBean>, AccountView {

    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.cb_deduct)
    CheckBox cbDeduct;
    @BindView(R.id.rv_privilege)
    RecyclerView rvPrivilege;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private final List<UserOpenVipBean.VipPriceBean> prices = new ArrayList<>();
    private final List<UserOpenVipBean.VipRuleBean> privileges = new ArrayList<>();
    private OpenMemberAdapter memberAdapter;
    private MemberPrivilegeAdapter privilegeAdapter;
    /**
     * Two presenters split the work: this one only loads, payPresenter only pays; both are
     * detached in onDestroy.
     */
    private UserOpenVipPresenter vipPresenter;
    private GeneralPresenter payPresenter;
    private boolean isVip;
    /**
     * Id of the chosen package; 0 until the packages load.
     */
    private int selectedId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_member;
    }

    @Override
    public void initView() {
        // isVip only changes the title, the button text and the success toast; the pay call is the
        // same either way.
        isVip = getIntent().getBooleanExtra("isVip", false);
        showTitle(isVip ? "续费会员" : "开通会员");
        tvPay.setText(isVip ? "立即续费" : "立即开通");
        // The deduction box stays hidden unless the loaded data offers points to spend.
        cbDeduct.setVisibility(View.GONE);

        rvMember.setLayoutManager(new GridLayoutManager(this, 3));
        memberAdapter = new OpenMemberAdapter(prices);
        rvMember.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener((view, position, item) -> {
            // The tapped package's id is what payVip receives; the position only moves the
            // highlight.
            selectedId = item.getId();
            memberAdapter.setSelectedPosition(position);
        });

        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
        privilegeAdapter = new MemberPrivilegeAdapter(privileges);
        rvPrivilege.setAdapter(privilegeAdapter);
    }

    @Override
    public void initData() {
        vipPresenter = new UserOpenVipPresenter(this);
        payPresenter = new GeneralPresenter(this);
        showLoadingDialog();
        vipPresenter.loadOpenVip();
    }

    @Override
    public void showData(UserOpenVipBean bean) {
        dismissDialog();
        prices.clear();
        if (bean.getVip_price() != null) {
            prices.addAll(bean.getVip_price());
        }
        // The first package starts chosen.
        if (!prices.isEmpty()) {
            selectedId = prices.get(0).getId();
            memberAdapter.setSelectedPosition(0);
        } else {
            // With no packages there is nothing to select, so the grid is refreshed directly and
            // selectedId stays 0, which blocks paying.
            memberAdapter.notifyDataSetChanged();
        }
        privileges.clear();
        if (bean.getVip_rule() != null) {
            privileges.addAll(bean.getVip_rule());
        }
        privilegeAdapter.notifyDataSetChanged();

        // With 100 points worth 1 coin and 500 held, the box reads 使用100积分抵扣1阅读币（现有500积分）.
        if (bean.getDeduction_point_number() > 0) {
            cbDeduct.setVisibility(View.VISIBLE);
            cbDeduct.setText("使用" + bean.getDeduction_point_number() + "积分抵扣"
                    + bean.getDeduction_money_number() + "阅读币（现有" + bean.getUser_point() + "积分）");
        }
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // 0 means no package was loaded or chosen.
        if (selectedId == 0) {
            ToastUtils.showHtmlToast("请选择会员套餐");
            return;
        }
        showLoadingDialog();
        // The deduction flag is sent as 1 when the box is ticked, otherwise 0.
        payPresenter.payVip(selectedId, cbDeduct.isChecked() ? 1 : 0);
    }

    /**
     * The pay reply: status 201 means the reading-coin balance is too low.
     */
    @Override
    public void showResult(String result) {
        dismissDialog();
        if (JsonUtil.getIntValue(result, "status_code") == 201) {
            // The screen stays open, so after recharging the user can come back and pay again;
            // confirming only starts RechargeActivity.
            RechargeDialog dialog = new RechargeDialog(this);
            dialog.setOnConfirmListener(() -> startActivity(new Intent(this, RechargeActivity.class)));
            dialog.show();
        } else {
            // Any other status code counts as success.
            ToastUtils.showHtmlToast(isVip ? "续费成功" : "开通成功");
            finish();
        }
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vipPresenter.detachView(this);
        payPresenter.detachView(this);
    }
}
