/*
 * Book-list tab of the search screen: it shows paged results in an XRecyclerView and opens the
 * book detail screen for a tapped entry, or the login screen when no token is stored.
 * SearchActivity calls search(keyword), which resets to page 1, shows the loading dialog and sends
 * the query; pull to refresh and load more send the same query with page reset or increased.
 * SearchBookPresenter answers through the SearchView callbacks, which either replace the list,
 * append to it, show the empty view, mark the end, or roll back the page on error. showSummary
 * forwards all four tab counts to SearchActivity, so this fragment must be hosted by it.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.school.adapter.BookListAdapter;
import com.lannovia.siyi_android.ui.school.book.BookDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import presenter.search.SearchBookPresenter;
import app.client.core.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 搜索书单列表
 */
public class SearchBookListFragment extends BaseFragment implements SearchView<SearchBookListBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private BookListAdapter bookAdapter;
    private List<SearchBookListBean> books;
    /**
     * One-based page of the last request; load more increments it before sending and showError
     * rolls it back.
     */
    private int page = 1;

    private SearchBookPresenter presenter;
    private String keyword;

    /**
     * The single request path for search, refresh and load more; it sends the stored keyword, the
     * fixed value 2 and the current page.
     */
    private void resetFlags() {
        presenter.searchBooks(keyword, 2, page);
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        // search and the loading listeners use this presenter, so they need initData to have run
        // first.
        presenter = new SearchBookPresenter(this);
    }

    @Override
    public void initView() {
        books = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookAdapter = new BookListAdapter(books);
        // The empty view is shown only after showEmpty enables it.
        bookAdapter.setEmptyView(getActivity(), R.mipmap.empty_search, "未搜索到相关内容");
        recyclerView.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((view, position, bean) -> {
            // Without a stored token the user is sent to login instead of the detail screen.
            if (MyApplication.getInstance().isTokenEmpty()) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            startActivity(new Intent(getActivity(), BookDetailActivity.class)
                    .putExtra("id", bean.getId()));
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 with the current keyword.
                page = 1;
                resetFlags();
            }

            @Override
            public void onLoadMore() {
                page++;
                resetFlags();
            }
        });
    }

    @Override
    public void showResults(List<SearchBookListBean> list) {
        dismissDialog();
        // A first page replaces the whole list.
        books.clear();
        books.addAll(list);
        bookAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void showError() {
        dismissDialog();
        // Undoes the increment from load more, e.g. a failed page 3 request sets page back to 2,
        // so the next load more asks for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showNoMoreData() {
        dismissDialog();
        // Marks the list as ended, so load more no longer triggers.
        recyclerView.setNoMore(true);
    }

    @Override
    public void showSummary(int courseCount, int bookCount, int knowledgeCount, int infoCount) {
        ((SearchActivity) getActivity()).setTabCounts(courseCount, bookCount, knowledgeCount, infoCount);
    }

    @Override
    public void loadMoreResults(List<SearchBookListBean> list) {
        // Later pages are appended after the rows already shown.
        books.addAll(list);
        bookAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showEmpty() {
        dismissDialog();
        books.clear();
        // Clears the rows and turns on the empty view set in initView.
        bookAdapter.setEmptyEnabled(true);
        bookAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // A new keyword always starts again from page 1.
        page = 1;
        showLoadingDialog();
        resetFlags();
    }
}
