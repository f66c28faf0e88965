/*
 * Search screen with a persisted history and four result tabs. History is kept newest first, holds
 * at most 30 terms, and is saved through SpUtil under "search"; each entry at index i is mirrored
 * by child i of flSearch, and every history change updates both. Tabs and fragments are paired by
 * index (0 course, 1 book list, 2 expert knowledge, 3 news), and all four fragments stay in the
 * fram_search container, shown or hidden. A search records the keyword and runs it on the selected
 * tab's fragment only; selecting another tab runs the same keyword there. Fragments report result
 * counts back through setTabCounts, which writes them into the tab views.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lannovia.siyi_android.R;
import com.zhy.view.flowlayout.FlowLayout;

import app.base.BaseActivity;
import app.download.DisplayUtils;
import app.download.SpUtil;
import app.download.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 搜索页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_search)
    FlowLayout flSearch;
    @BindView(R.id.tab_search)
    TabLayout tabSearch;
    @BindView(R.id.rl_history)
    RelativeLayout relativeHistory;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    //搜索历史
    private List<String> searchHistory;
    //tabLayout显示标题
    private ArrayList<String> tabTitles;
    /**
     * Kept so that tab switches can start their own show or hide transactions.
     */
    private FragmentManager fragmentManager;
    /**
     * The index in this list is the tab position, which the tab listener relies on when it picks
     * the fragment to show.
     */
    private ArrayList<Fragment> fragments;

    private SearchCourseTypeFragment courseFragment;
    private SearchBookListFragment bookFragment;
    private SearchKnowledgeTypeFragment knowledgeFragment;
    private SearchInfoTypeFragment infoFragment;

    /**
     * Last searched term; it stays null until the first search, so picking a tab before searching
     * hands null to that fragment's search.
     */
    private String keyword;

    /**
     * Overwritten by every createTabView call, so after initTabs it holds the title view of the
     * last tab.
     */
    private TextView tabTitleView;

    /**
     * 获取搜索历史控件
     */
    private TextView createHistoryView(String title) {
        // Inflated with flSearch as parent only for layout params and not attached; callers add it
        // at the index they need.
        final TextView mTextView = (TextView) LayoutInflater.from(this).inflate(
                R.layout.flow_search, flSearch, false);
        mTextView.setText(title);
        // Tapping a chip fills the field, puts the cursor at the end, and searches again, which
        // moves that term to the front of the history.
        mTextView.setOnClickListener(v -> {
            etSearch.setText(mTextView.getText());
            etSearch.setSelection(mTextView.length());
            performSearch(etSearch.getText().toString());
        });
        return mTextView;

    }

    /**
     * 发起搜索，添加搜索记录
     *
     * @param keyword 搜索关键字
     */
    private void performSearch(String keyword) {
        this.keyword = keyword;

        // Removes the matching chip at the same index as the term, keeping list and chips aligned.
        // Example: history [a, b, c], search "b" leads to [a, c], then [b, a, c] after the insert
        // below.
        if (searchHistory.contains(keyword)) {
            flSearch.removeViewAt(searchHistory.indexOf(keyword));
            searchHistory.remove(keyword);
        }

        // At 30 entries the oldest (last) term and chip are dropped before inserting; a repeated
        // term was already removed above, so it causes no eviction.
        if (searchHistory.size() == 30) {
            flSearch.removeViewAt(searchHistory.size() - 1);
            searchHistory.remove(searchHistory.size() - 1);
        }
        // New chip and term both go to index 0, preserving the index alignment.
        flSearch.addView(createHistoryView(keyword), 0);
        searchHistory.add(0, keyword);
        // The whole list is saved on every search.
        SpUtil.put("search", searchHistory);

        // Swaps the history panel for the results area.
        relativeHistory.setVisibility(View.GONE);
        linearSearch.setVisibility(View.VISIBLE);

        // Only the visible fragment searches now; the others search when their tab is selected.
        searchCurrentFragment(tabSearch.getSelectedTabPosition());
    }


    /**
     * 获取Tab标题控件
     */
    private View createTabView(int position) {
        // Inflated without a parent; the tab becomes its parent once this is set as the custom
        // view.
        View view = LayoutInflater.from(this).inflate(
                R.layout.activity_search_tab, null);
        tabTitleView = view.findViewById(R.id.tv_searchs);
        tabTitleView.setText(tabTitles.get(position));
        return view;
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        //设置Fragment
        fragments = new ArrayList<>();
        // The add order fixes the index mapping shared with tabTitles, searchCurrentFragment and
        // setTabCounts.
        courseFragment = new SearchCourseTypeFragment();
        bookFragment = new SearchBookListFragment();
        knowledgeFragment = new SearchKnowledgeTypeFragment();
        infoFragment = new SearchInfoTypeFragment();

        fragments.add(courseFragment);
        fragments.add(bookFragment);
        fragments.add(knowledgeFragment);
        fragments.add(infoFragment);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //循环页面 并添加到容器里面
        for (int i = 0; i < fragments.size(); i++) {
            // All four are added once and then only shown or hidden, so each keeps its list and
            // page when it is off screen.
            fragmentTransaction.add(R.id.fram_search, fragments.get(i));
        }
        //显示第一个Fragment，隐藏其余
        fragmentTransaction.show(courseFragment).hide(bookFragment).hide(knowledgeFragment).hide(infoFragment);
        fragmentTransaction.commit();

        // 设置TabLayout的OnTabSelectedListener监听切换页面
        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Starts at 0 to match the course fragment shown in the initial transaction.
            private int lastIndex = 0;

            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tabLayout) {
                // Shows the new fragment and hides the one recorded as last shown.
                fragmentManager.beginTransaction().show(fragments.get(tabLayout.getPosition())).hide(fragments.get(lastIndex)).commit();
                lastIndex = tabLayout.getPosition();
                // Searching runs on every selection, so going back to a tab fetches again with the
                // current keyword.
                searchCurrentFragment(tabLayout.getPosition());
            }
        });

    }

    /**
     * 显示搜索历史
     */
    private void showSearchHistory() {
        // The size check below needs this to return a non-null list.
        searchHistory = SpUtil.get("search", String.class);
        // With no stored history the history panel stays hidden.
        relativeHistory.setVisibility(searchHistory.size() == 0 ? View.GONE : View.VISIBLE);
        // Chips are appended in stored order, so child i matches history entry i.
        for (String string : searchHistory) {
            final TextView mTextView = createHistoryView(string);
            flSearch.addView(mTextView);
        }
    }

    private void initTabs() {
        // A zero indicator height hides the underline; the selected tab is shown only by bold,
        // larger text.
        tabSearch.setSelectedTabIndicatorHeight(0);
        tabTitles = new ArrayList<>();
        tabTitles.add("课程");
        tabTitles.add("书单");
        tabTitles.add("专家知识");
        tabTitles.add("资讯");
        //添加Tab
        for (int i = 0; i < tabTitles.size(); i++) {
            tabSearch.addTab(tabSearch.newTab().setText(tabTitles.get(i)));
        }
        //为tab设置自定义标题控件
        for (int j = 0; j < tabSearch.getTabCount(); j++) {
            // getTabAt can return null, so the custom view is set only for existing tabs.
            TabLayout.Tab tabAt = tabSearch.getTabAt(j);
            if (tabAt != null) {
                tabAt.setCustomView(createTabView(j));
            }
        }

        // TabLayout selects the first tab added, so position 0 is styled here; the listener below
        // is registered after that selection and misses it.
        updateTabStyle(tabSearch.getTabAt(tabSearch.getSelectedTabPosition()), true);

        //监听选中状态切换样式
        tabSearch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; the text is used as typed, so only an
            // empty string is rejected.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String trim = etSearch.getText().toString();
                if (trim.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入搜索关键词");
                    return false;
                }
                performSearch(trim);
            }
            return false;
        });


        // initTabs runs before initFragments, so the first tab is already selected when the
        // fragment-switching listener is added and that listener does not fire for it.
        showSearchHistory();

        initTabs();

        initFragments();

    }

    /**
     * 根据当前选中Tab请求数据
     *
     * @param currentPosition 当前pager 位置
     */
    public void searchCurrentFragment(int currentPosition) {
        // Positions outside 0 to 3 do nothing.
        switch (currentPosition) {
            case 0:
                courseFragment.search(keyword);
                break;
            case 1:
                bookFragment.search(keyword);
                break;
            case 2:
                knowledgeFragment.search(keyword);
                break;
            case 3:
                infoFragment.search(keyword);
                break;
        }
    }


    /**
     * All setup happens in initView; this screen loads nothing up front.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.backImg, R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                onBackPressed();
                break;
            // Same empty check as the keyboard search action.
            case R.id.tv_search:
                String trim = etSearch.getText().toString();
                if (trim.isEmpty()) {
                    ToastUtils.showHtmlToast("请输入搜索关键词");
                    return;
                }
                performSearch(trim);
                break;
            case R.id.iv_clear:
                // Clears the in-memory list, the stored key and the chips together so they stay in
                // step.
                searchHistory.clear();
                SpUtil.remove("search");
                flSearch.removeAllViews();
                relativeHistory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 给Tab设置数量
     */
    public void setTabCounts(int courseCount, int bookCount, int knowledgeCount, int infoCount) {
        // Positions follow the fragment order: course, book list, knowledge, news.
        setTabCount(courseCount, 0);
        setTabCount(bookCount, 1);
        setTabCount(knowledgeCount, 2);
        setTabCount(infoCount, 3);
    }

    /**
     * 设置Tab选中样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            // Needs the custom view that initTabs sets; the label is copied back from the tab's
            // own text.
            TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_searchs);
            tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            setTabTextSize(R.dimen.dp_20, tabTitle);
            tabTitle.setText(tab.getText());
        } else {
            TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_searchs);
            tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            setTabTextSize(R.dimen.dp_14, tabTitle);
            tabTitle.setText(tab.getText());
        }
    }

    public void setTabTextSize(int size, TextView tabTitle) {
        // getDimension returns pixels; the value is converted with pxToSp, truncated to int, and
        // passed to setTextSize, which reads it as sp.
        tabTitle.setTextSize((int) DisplayUtils.pxToSp(this, getResources().getDimension(size)));
    }

    public void setTabCount(int count, int position) {
        // Needs the custom views from initTabs; a missing tab or custom view at this position
        // would throw here.
        TextView textView = tabSearch.getTabAt(position).getCustomView().findViewById(R.id.tv_search_num);
        textView.setText(String.valueOf(count));
    }

}
