/*
 * Sets up a two-tab screen: a tab strip with two labels above a ViewPager holding a circle
 * fragment and an info fragment. initView builds the labels first and then the pager, linking the
 * strip to the pager after the adapter is set. A page listener keeps users without a token on the
 * first page, opening login if they move elsewhere.
 */
package com.lannovia.siyi_android.ui.find;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.ui.find.circle.CircleFragment;
import com.lannovia.siyi_android.ui.find.infor.InfoFragment;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {

    @BindView(R.id.tab_find)
    ZTabLayout tabFind;
    @BindView(R.id.vp_find)
    ViewPager vpFind;

    private List<ChannelBean> tabs;
    private List<Fragment> fragments;

    /**
     * 初始化标签
     */
    private void resetFlags() {
        tabs = new ArrayList<>();
        tabs.add(new ChannelBean("动态圈"));
        tabs.add(new ChannelBean("资讯"));
        tabFind.setDataList(tabs);
    }

    /**
     * 初始化分页数据
     */
    private void initPager() {
        // Fragments are appended, so their order sets page order and must match the tab labels:
        // page 0 is CircleFragment, page 1 InfoFragment.
        if (fragments == null)
            fragments = new ArrayList<>();
        fragments.add(new CircleFragment());
        fragments.add(new InfoFragment());

        TabPagerAdapter adapter =
                new TabPagerAdapter(getChildFragmentManager(), fragments);
        vpFind.setAdapter(adapter);
        tabFind.setupWithViewPager(vpFind);

        vpFind.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 未登录时只能停留在第一页
                if (MyApplication.getInstance().isTokenEmpty()){
                    // Only page 0 is allowed without a token; selecting page 1 opens login and
                    // snaps the pager back to 0.
                    if (position != 0){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        vpFind.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    public void initView() {
        // Labels are set before the pager is built and linked to the strip.
        resetFlags();
        initPager();
    }

    @Override
    public void initData() {

    }

}
