/*
 * Hosts a four-tab pager of school pages under a tab strip, plus a search icon that opens
 * SearchActivity. initView registers with EventBus, fills the tab titles, then builds the pages,
 * the adapter and the tab-to-pager link, in that order. Selecting any page other than 0 while the
 * token is empty opens LoginActivity and returns the pager to page 0. An EventBus String "1" also
 * returns it to page 0, and onDestroy removes the subscription that initView made.
 */
package com.lannovia.siyi_android.ui.school;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.ui.checkIn.search.SearchActivity;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.school.book.BookListFragment;
import com.lannovia.siyi_android.ui.school.course.CourseFragment;
import com.lannovia.siyi_android.ui.school.expert.ExpertKnowledgeFragment;
import com.lannovia.siyi_android.ui.school.recommend.RecommendFragment;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;
import com.lannovia.siyi_android.widget.viewPager.NoScrollViewPager;

import app.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseFragment {
    @BindView(R.id.tab_school)
    ZTabLayout tabSchool;
    @BindView(R.id.vp_school)
    NoScrollViewPager vpSchool;
    @BindView(R.id.search_school)
    ImageView searchSchool;

    /**
     * Titles are matched to pages by index, so entry i must describe fragments.get(i).
     */
    private List<ChannelBean> tabList;//顶部TAb标题列表
    /**
     * Index 0 is the recommend page, which both the login guard and the EventBus handler fall back
     * to.
     */
    private List<Fragment> fragments;

    @Override
    public View createContentView() {
        // attachToRoot is false, so the returned view is not added to container here.
        return inflater.inflate(R.layout.fragment_school, container, false);
    }

    @Override
    public void initView() {
        // Must run before any post is meant to reach onUpdateList; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // resetFlags runs first so tabSchool already holds its four titles when initViewPager
        // calls setupWithViewPager.
        resetFlags();
        initViewPager();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to each registered subscriber, so skipping this would leave
        // events delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /*
    接收EventBus事件，收到"1"时回到第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(String string) {
        Log.d("updateList", "学堂");
        // Only the exact String "1" moves the pager; any other String post is logged and otherwise
        // ignored.
        if (string.equals("1")){
            vpSchool.setCurrentItem(0);
        }
    }


    private void resetFlags() {
        tabList = new ArrayList<>();
        tabList.add(new ChannelBean("推荐"));
        tabList.add(new ChannelBean("课程"));
        tabList.add(new ChannelBean("书单"));
        tabList.add(new ChannelBean("专家知识"));
        // The four titles must stay in the same order as the four pages added in initViewPager.
        tabSchool.setDataList(tabList);
    }

    private void initViewPager() {
        // An existing list is reused rather than replaced, and the new pages are appended after
        // whatever it already holds.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        RecommendFragment recommendFragment = new RecommendFragment();
        // Lets the recommend page switch tabs with a pager index; given the add order below, 1
        // means the course page and 3 the expert page.
        recommendFragment.setListener(position -> {
            vpSchool.setCurrentItem(position);
        });
        fragments.add(recommendFragment);
        fragments.add(new CourseFragment());
        fragments.add(new BookListFragment());
        fragments.add(new ExpertKnowledgeFragment());
        // The child fragment manager scopes the pages to this fragment's lifecycle rather than the
        // activity's.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        vpSchool.setAdapter(tabPagerAdapter);
        // Linked after setAdapter so the tab strip sees a pager that already has its pages.
        tabSchool.setupWithViewPager(vpSchool);
        vpSchool.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, tapping tab 2 with no token starts LoginActivity and selects page
                // 0, whose onPageSelected call then passes this check.
                if (MyApplication.getInstance().isTokenEmpty() && position != 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    vpSchool.setCurrentItem(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.search_school)
    public void onViewClicked() {
        // Reached through the debounced click listener that SchoolFragment_ViewBinding attaches to
        // search_school.
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }


}
