/*
 * Shows the user's account screen: a two-tab pager of income and expense records under a balance
 * text, plus a recharge row that opens RechargeActivity. initView builds the tab titles and then
 * the two AccountFragment pages in the same order, so each tab index matches its page index. The
 * balance is not loaded here. Each fragment reports it through a BalanceListener, and onResume
 * attaches one to each fragment to write the value into readMoney.
 */
package com.lannovia.siyi_android.ui.mine.account;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

import app.base.BaseActivity;

import java.util.ArrayList;

/**
 * Description：我的--账户
 */
public class AccountActivity extends BaseActivity {
    private ArrayList<ChannelBean> tabItems;

    @BindView(R.id.read_money)
    TextView readMoney;
    @BindView(R.id.ztab)
    ZTabLayout ztab;
    @BindView(R.id.account_vp)
    ViewPager accountVp;
    @BindView(R.id.rl_recharge)
    RelativeLayout relativeLayout;
    @BindView(R.id.iv_account)
    ImageView ivAccount;

    /**
     * Pages for the pager, in the same order as tabItems: index 0 holds the income page and index
     * 1 the expense page.
     */
    private ArrayList<Fragment> fragments;
    private AccountFragment incomeFragment;
    private AccountFragment expenseFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public void initView() {
        showTitle("我的账户");

        initTabs();
        initViewPager();
    }

    @Override
    public void initData() {

    }

    private void initTabs() {
        tabItems = new ArrayList<>();
        tabItems.add(new ChannelBean("收入记录"));
        tabItems.add(new ChannelBean("支出记录"));

        ztab.setDataList(tabItems);
    }

    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Type 1 selects the income records, empty image and text in AccountFragment, and 2
        // selects the expense ones.
        incomeFragment = new AccountFragment(1);
        expenseFragment = new AccountFragment(2);
        fragments.add(incomeFragment);
        fragments.add(expenseFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        accountVp.setAdapter(pagerAdapter);
        ztab.setupWithViewPager(accountVp);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listeners are set again on every resume, and both write to the same readMoney text,
        // so whichever page reports last sets the balance shown.
        if (incomeFragment != null) {
            incomeFragment.setBalanceListener(balance -> readMoney.setText(balance));
        }
        if (expenseFragment != null) {
            expenseFragment.setBalanceListener(balance -> readMoney.setText(balance));
        }
    }

    @OnClick(R.id.rl_recharge)
    public void onViewClicked() {
        startActivity(new Intent(this, RechargeActivity.class).putExtra("account", 1));
    }
}
