/*
 * Builds a tab bar and ViewPager of information categories. InforTabPresenter loads the category
 * list, and onListLoaded turns each category into a tab title and an InfoTypeFragment that
 * receives the category id as its "id" argument. Loads happen only when a login token is present:
 * in initData, on any String posted to EventBus, and when the fragment becomes visible with no
 * pages yet. The fragments list is handed to the pager adapter once, then refilled in place on
 * each later load and followed by notifyDataSetChanged.
 */
package com.lannovia.siyi_android.ui.find.infor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.find.InforTabBean;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;

import app.base.BaseFragment;
import discover.feed.InforTabPresenter;
import app.view.BookLabelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class InfoFragment extends BaseFragment implements BookLabelView<InforTabBean> {

    @BindView(R.id.tab_info)
    ZTabLayout tabInfo;
    @BindView(R.id.vp_info)
    ViewPager vpInfo;

    private InforTabPresenter presenter;

    /**
     * fragments and tabs are rebuilt together in onListLoaded, so index i of one matches index i of
     * the other.
     */
    private List<Fragment> fragments;
    private List<ChannelBean> tabs;

    private TabPagerAdapter pagerAdapter;

    @Override
    protected void lazyLoad(boolean isVisible) {
        super.lazyLoad(isVisible);
        if (isVisible) {
            // An empty fragments list means no load has succeeded yet, so becoming visible tries
            // again. Only this path shows the loading dialog.
            if (fragments.isEmpty()) {
                if (!MyApplication.getInstance().isTokenEmpty()) {
                    showLoadingDialog();
                    presenter.loadInforTabs();
                }
            }
        }
    }

    /**
     * Any String posted on the default EventBus triggers a reload, and msg itself is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(String msg) {
        Log.d("updateList", "资讯");
        if (!MyApplication.getInstance().isTokenEmpty()) {
            presenter.loadInforTabs();
        }
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void initData() {
        presenter = new InforTabPresenter(this);
        if (!MyApplication.getInstance().isTokenEmpty()) {
            presenter.loadInforTabs();
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onListLoaded(List<InforTabBean> tabBeans) {
        dismissDialog();
        tabs.clear();
        fragments.clear();
        for (InforTabBean tabBean : tabBeans) {
            tabs.add(new ChannelBean(tabBean.getClassification_name()));
            Fragment fragment = new InfoTypeFragment();
            Bundle data = new Bundle();
            data.putInt("id", tabBean.getId());
            fragment.setArguments(data);
            fragments.add(fragment);
        }
        tabInfo.setDataList(tabs);
        // The adapter is created once with the fragments list. Later loads refill that same list
        // and only notify the adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
            vpInfo.setAdapter(pagerAdapter);
        } else
            pagerAdapter.notifyDataSetChanged();
        // Runs after every load so the tab layout follows the rebuilt tabs.
        tabInfo.setupWithViewPager(vpInfo);
    }
}
