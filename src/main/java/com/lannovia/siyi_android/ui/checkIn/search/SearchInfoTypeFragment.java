/*
 * Shows one tab of search results as a paged XRecyclerView list driven by a presenter. search
 * stores the keyword and asks for page 1; the presenter answers through the SearchView callbacks,
 * where showResults and showEmpty replace the list and loadMoreResults appends to it. initData
 * must create the presenter before search runs, and initView must build the list and adapter
 * before any callback arrives.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;
import com.lannovia.siyi_android.ui.find.adapter.InfoAdapter;
import com.lannovia.siyi_android.ui.find.infor.InfoDetailActivity;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import presenter.search.SearchInfoPresenter;
import app.client.core.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchInfoTypeFragment extends BaseFragment implements SearchView<SearchInfoListBean> {

    private SearchInfoPresenter presenter;
    private String keyword;
    /**
     * Current page, reset to 1 by search and onRefresh, raised by onLoadMore and lowered again by
     * showError after a failed later page.
     */
    private int page;
    private List<SearchInfoListBean> items;
    private InfoAdapter adapter;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * 请求当前页的搜索结果
     */
    private void resetFlags() {
        // The second argument is a fixed value; keyword and page are read from the fields, so
        // callers set them first.
        presenter.searchInfo(keyword, 4, page);
    }

    /**
     * 搜索
     *
     * @param key 关键字
     */
    public void search(String key) {
        // A new keyword restarts paging at 1. The results arrive in showResults, which replaces
        // the list instead of appending.
        keyword = key;
        page = 1;
        showLoadingDialog();
        resetFlags();
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        presenter = new SearchInfoPresenter(this);
    }

    @Override
    public void initView() {
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InfoAdapter(items);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_search, "未搜索到相关内容");
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position, bean) -> {
            // Without a token the user is sent to login instead; otherwise the detail screen gets
            // the clicked bean's id under the extra key id.
            if (MyApplication.getInstance().isTokenEmpty())
                startActivity(new Intent(getActivity(), LoginActivity.class));
            else
                startActivity(new Intent(getActivity(), InfoDetailActivity.class)
                        .putExtra("id", bean.getId()));
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                resetFlags();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and its results are appended in
                // loadMoreResults.
                page++;
                resetFlags();
            }
        });
    }

    @Override
    public void showResults(List<SearchInfoListBean> list) {
        dismissDialog();
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void showError() {
        dismissDialog();
        // Undoes the onLoadMore step so that page is retried: if page 3 fails, page drops to 2 and
        // the next load-more asks for 3 again.
        if (page > 1) page--;
        // Both loading states are ended since the failed request may have come from either a
        // refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showNoMoreData() {
        dismissDialog();
        recyclerView.setNoMore(true);
    }

    /**
     * The host activity is cast to SearchActivity, so this fragment must live inside one or the
     * cast throws ClassCastException.
     */
    @Override
    public void showSummary(int courseCount, int bookCount, int knowledgeCount, int infoCount) {
        ((SearchActivity) getActivity()).setTabCounts(courseCount, bookCount, knowledgeCount, infoCount);
    }

    @Override
    public void loadMoreResults(List<SearchInfoListBean> list) {
        items.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showEmpty() {
        dismissDialog();
        items.clear();
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }
}
