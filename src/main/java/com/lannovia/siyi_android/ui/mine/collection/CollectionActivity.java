/*
 * Hosts the collection screen: a tab strip over a ViewPager with one page per collection fragment.
 * initView sets the title, builds the tab labels, then builds the pages and links the tab layout
 * to the pager, in that order. initData does nothing.
 */
package com.lannovia.siyi_android.ui.mine.collection;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;

import app.base.BaseActivity;

import java.util.ArrayList;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.tab_favorite)
    ZTabLayout tabFavorite;
    @BindView(R.id.vp_favorite)
    ViewPager vpFavorite;

    private ArrayList<ChannelBean> tabItems;
    private ArrayList<Fragment> fragments;


    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    public void initView() {
        showTitle("我的收藏");
        initTabs();
        initPager();
    }

    @Override
    public void initData() {
    }

    /**
     * Supplies the label list that ZTabLayout draws; it must run before the pager is linked in
     * initPager.
     */
    private void initTabs() {
        // Tab order must match the fragment order in initPager: course, book list, expert
        // knowledge, information. Tab i shows page i.
        tabItems = new ArrayList<>();
        tabItems.add(new ChannelBean("课程"));
        tabItems.add(new ChannelBean("书单"));
        tabItems.add(new ChannelBean("专家知识"));
        tabItems.add(new ChannelBean("资讯"));

        tabFavorite.setDataList(tabItems);
    }

    /**
     * Builds the four pages in the tab order and hands them to TabPagerAdapter through the support
     * fragment manager. The list is created on first use and then appended to.
     */
    private void initPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new CourseCollectionFragment());
        fragments.add(new BookCollectionFragment());
        fragments.add(new KnowCollectionFragment());
        fragments.add(new InfoCollectionFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        vpFavorite.setAdapter(adapter);

        // Linked last, so that the pager already holds its adapter and the tab layout already
        // holds its labels.
        tabFavorite.setupWithViewPager(vpFavorite);
    }
}
