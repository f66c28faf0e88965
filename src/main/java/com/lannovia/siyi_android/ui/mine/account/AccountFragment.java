/*
 * Lists one kind of account record, income or expense, in a pull-to-refresh list and passes the
 * account balance up to its host. Requests go through UserAccountPresenter with the type and page
 * number. The presenter answers through the UserAccountView callbacks: showData replaces the
 * records, appendData adds to them, showNoMore and showEmpty end paging, and showError steps the
 * page number back. The first load runs when lazyLoad reports the page visible; after that, pull
 * and scroll drive refresh and load-more.
 */
package com.lannovia.siyi_android.ui.mine.account;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.presenter.mine.UserAccountPresenter;
import com.lannovia.siyi_android.model.bean.mine.UserAccountBean;
import com.lannovia.siyi_android.ui.mine.adapter.AccountAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import app.view.UserAccountView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：账户 收入/支出记录
 */

public class AccountFragment extends BaseFragment implements UserAccountView<UserAccountBean> {

    @BindView(R.id.rvAccount)
    XRecyclerView xRecyclerView;

    private int accountType;
    private AccountAdapter adapter;
    private UserAccountPresenter presenter;
    private ArrayList<UserAccountBean.ListBean> records;

    /**
     * Page number starting at 1. Refresh resets it to 1, and load-more raises it before the
     * request is sent, which is why showError steps it back.
     */
    private int page = 1;

    /**
     * The system uses this no-argument constructor when it recreates the fragment; the type then
     * comes from the saved arguments.
     */
    public AccountFragment() {
    }

    /**
     * An accountType of 1 selects the income texts; any other value selects the expense ones. It
     * is kept in the arguments, so a fragment the system recreates reads it back in initView.
     */
    public AccountFragment(int accountType) {
        Bundle bundle = new Bundle();
        bundle.putInt("accountType", accountType);
        setArguments(bundle);
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.layout_account, container, false);
    }

    @Override
    public void initData() {
        presenter = new UserAccountPresenter(this);
    }

    @Override
    public void initView() {
        // This needs arguments set, as the one-argument constructor does; reading the type here
        // lets a recreated fragment keep it.
        accountType = getArguments().getInt("accountType");
        records = new ArrayList<>();
        adapter = new AccountAdapter(records);
        adapter.setEmptyView(getActivity(), accountType == 1 ? R.mipmap.empty_recharge : R.mipmap.empty_pay,
                accountType == 1 ? "暂无收入记录" : "暂无支出记录");
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
            }

            @Override
            public void onLoadMore() {
                // Example: on page 2, load-more asks for page 3. If that request fails, showError
                // returns page to 2, so the next load-more asks for page 3 again.
                page++;
                loadPage(page);
            }
        });
    }

    public void loadPage(int page) {
        showLoadingDialog();
        presenter.loadUserAccount(accountType, page);
    }

    @Override
    protected void lazyLoad(boolean visible) {
        super.lazyLoad(visible);
        // Each time the page becomes visible it loads the current page number again, not page 1.
        if (visible) {
            loadPage(page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    public void appendData(List list) {
        dismissDialog();
        // records is the same list the adapter was built with, so adding to it and notifying the
        // adapter is enough to show the new rows.
        records.addAll(list);
        adapter.notifyDataSetChanged();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void showData(List list) {
        dismissDialog();
        records.clear();
        records.addAll(list);
        adapter.notifyDataSetChanged();
        xRecyclerView.refreshComplete();
    }

    @Override
    public void showBalance(String balance) {
        // Nothing happens until the host sets a listener; AccountActivity does that in onResume.
        if (balanceListener != null) {
            balanceListener.onBalance(balance);
        }
    }

    @Override
    public void showNoMore() {
        dismissDialog();
        xRecyclerView.setNoMore(true);
    }

    @Override
    public void showEmpty() {
        dismissDialog();
        records.clear();
        // Turns on the adapter's empty view, using the image and text chosen in initView.
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        xRecyclerView.refreshComplete();
    }

    @Override
    public void showError() {
        dismissDialog();
        // The page number never goes below 1, so a failed first load keeps page 1.
        if (page > 1) {
            page--;
        }
        // The refresh header and the load-more footer are finished; the records stay as they were.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    public BalanceListener balanceListener;

    public interface BalanceListener {
        void onBalance(String balance);
    }

    public void setBalanceListener(BalanceListener balanceListener) {
        this.balanceListener = balanceListener;
    }
}
