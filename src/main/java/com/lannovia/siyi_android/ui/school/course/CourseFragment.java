/*
 * Shows course categories as tabs, each page a CourseTypeFragment for one category id. initView
 * registers for EventBus events and creates the title and fragment lists. CourseTabPresenter loads
 * the categories only when a login token exists: from initData, from lazyLoad when the page
 * becomes visible with no tabs yet, and when any String event arrives. onListLoaded rebuilds both
 * lists in the same order and attaches them to the ViewPager and ZTabLayout.
 */
package com.lannovia.siyi_android.ui.school.course;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.CourseTabBean;
import com.lannovia.siyi_android.widget.tabLayout.ZTabLayout;
import com.lannovia.siyi_android.widget.tabLayout.ChannelBean;
import com.lannovia.siyi_android.widget.tabLayout.TabPagerAdapter;

import app.base.BaseFragment;
import school.detail.CourseTabPresenter;
import app.view.BookLabelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment implements BookLabelView<CourseTabBean> {

    @BindView(R.id.tab_course)
    ZTabLayout tabCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    private CourseTabPresenter coursePresenter;
    private TabPagerAdapter pagerAdapter;
    private List<ChannelBean> tabTitles;
    /**
     * Shared with TabPagerAdapter; entry i is the page for tab title i. It must be created by
     * initView before lazyLoad reads it.
     */
    private List<Fragment> fragments;

    private void resetFlags() {
        tabTitles = new ArrayList<>();
    }

    private void initFragments() {
        if (fragments == null) fragments = new ArrayList<>();
    }

    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        super.lazyLoad(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only while no tabs exist, so returning to a filled page does not reload;
            // nothing loads without a token.
            if (fragments.isEmpty() && !MyApplication.getInstance().isTokenEmpty()) {
                showLoadingDialog();
                coursePresenter.loadCourseTabs();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(String eventBus) {
        Log.d("updateList", "课程");
        if (!MyApplication.getInstance().isTokenEmpty()) {
            coursePresenter.loadCourseTabs();
        }
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.fragment_course, container, false);
    }

    @Override
    public void initData() {
        coursePresenter = new CourseTabPresenter(this);
        if (!MyApplication.getInstance().isTokenEmpty()) {
            coursePresenter.loadCourseTabs();
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        resetFlags();
        initFragments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onListError() {
        dismissDialog();
    }

    @Override
    public void onListLoaded(List<CourseTabBean> tabBeans) {
        dismissDialog();
        // An empty result leaves the previous tabs in place.
        if (tabBeans.size() > 0) {
            tabTitles.clear();
            // The lists are cleared in place because the adapter holds the same fragment list.
            fragments.clear();
            for (int i = 0; i < tabBeans.size(); i++) {
                tabTitles.add(new ChannelBean(tabBeans.get(i).getName()));
                fragments.add(CourseTypeFragment.newInstance(tabBeans.get(i).getId()));
            }

            tabCourse.setDataList(tabTitles);
            // The adapter is built once around the list; later loads only notify it of the changed
            // contents.
            if (pagerAdapter == null) {
                pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
                vpCourse.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            // Links the tabs to the pager after the adapter and tab data are both set.
            tabCourse.setupWithViewPager(vpCourse);
        }
    }
}
