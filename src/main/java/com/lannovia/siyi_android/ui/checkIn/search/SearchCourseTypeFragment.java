/*
 * Course tab of the search screen, built like the book-list tab: search(keyword) resets to page 1,
 * shows the loading dialog and asks SearchCoursePresenter for results, and pull to refresh or load
 * more repeat the request with page reset or increased. The presenter answers through the
 * SearchView callbacks, which replace, append, empty or end the list, or undo a page increase on
 * error. A tapped course opens the single or series course screen depending on its course type, or
 * the login screen when no token is stored. showSummary casts the host to SearchActivity to update
 * the four tab counts.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchCourseListBean;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.school.adapter.CourseAdapter;
import com.lannovia.siyi_android.ui.school.course.SeriesCourseActivity;
import com.lannovia.siyi_android.ui.school.course.SingleCourseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import presenter.search.SearchCoursePresenter;
import app.client.core.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 搜索课程列表
 */
public class SearchCourseTypeFragment extends BaseFragment implements SearchView<SearchCourseListBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private List<SearchCourseListBean> courses;
    private CourseAdapter courseAdapter;

    /**
     * One-based page of the last request; showError moves it back after a failed load more.
     */
    private int page = 1;

    private SearchCoursePresenter presenter;
    private String keyword;

    /**
     * Shared request path for search, refresh and load more; it sends the stored keyword, the
     * fixed value 1 and the current page.
     */
    private void resetFlags() {
        presenter.searchCourses(keyword, 1, page);
    }

    @Override
    public View createContentView() {

        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initView() {
        courses = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load more raises page before requesting, e.g. from 1 to 2; refresh resets it to 1.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                resetFlags();
            }

            @Override
            public void onLoadMore() {
                page++;
                resetFlags();
            }
        });
        courseAdapter = new CourseAdapter(courses);
        // The empty view shows only after showEmpty enables it.
        courseAdapter.setEmptyView(getActivity(), R.mipmap.empty_search, "未搜索到相关内容");
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener((view, position, bean) -> {
            // Without a stored token the user goes to login and no course screen is opened.
            if (MyApplication.getInstance().isTokenEmpty()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            // Course type 1 opens the single course screen; every other value opens the series
            // screen, with the same id extra in both cases.
            if (bean.getCourse_type() == 1) {
                Intent intent = new Intent(getActivity(), SingleCourseActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SeriesCourseActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The loading listeners and search send through this presenter, so initData must run
        // before them.
        presenter = new SearchCoursePresenter(this);
    }

    @Override
    public void showResults(List<SearchCourseListBean> list) {
        dismissDialog();
        // A first page replaces the whole list.
        courses.clear();
        courses.addAll(list);
        courseAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void showError() {
        dismissDialog();
        // Moves page back so a retried load more asks for the same page again; page 1 stays as it
        // is.
        if (page > 1) {
            page--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showNoMoreData() {
        dismissDialog();
        recyclerView.setNoMore(true);
    }

    @Override
    public void showSummary(int courseCount, int bookCount, int knowledgeCount, int infoCount) {
        ((SearchActivity) getActivity()).setTabCounts(courseCount, bookCount, knowledgeCount, infoCount);
    }

    @Override
    public void loadMoreResults(List<SearchCourseListBean> list) {
        // Appends the next page and ends the load more indicator.
        dismissDialog();
        courses.addAll(list);
        courseAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showEmpty() {
        dismissDialog();
        // Clears the rows and turns on the empty view configured in initView.
        courses.clear();
        courseAdapter.setEmptyEnabled(true);
        courseAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // A new keyword always starts again from page 1 and clears the end state.
        page = 1;
        showLoadingDialog();
        resetFlags();
    }
}
