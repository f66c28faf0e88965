/*
 * Lists search results for one tab in an XRecyclerView, paging through a presenter. search saves
 * the keyword and requests page 1, refresh repeats page 1 and load-more requests the next page,
 * always with the saved keyword. Replies come back through the SearchView callbacks: showResults
 * and showEmpty replace the list, loadMoreResults appends. The presenter comes from initData and
 * the list and adapter from initView, so both must run before search or any reply.
 */
package com.lannovia.siyi_android.ui.checkIn.search;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchKnowListBean;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.lannovia.siyi_android.ui.school.adapter.KnowledgeAdapter;
import com.lannovia.siyi_android.ui.school.expert.KnowledgeDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import presenter.search.SearchKnowPresenter;
import app.client.core.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchKnowledgeTypeFragment extends BaseFragment implements SearchView<SearchKnowListBean> {

    private List<SearchKnowListBean> items;
    /**
     * Starts at 1, matching what search and onRefresh reset it to.
     */
    private int page = 1;
    private String keyword;
    private SearchKnowPresenter presenter;
    private KnowledgeAdapter adapter;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * 请求当前页的搜索结果
     */
    private void resetFlags() {
        // The middle argument is a fixed value passed on every request from this fragment.
        presenter.searchKnow(keyword, 3, page);
    }

    /**
     * 搜索
     *
     * @param key 关键字
     */
    public void search(String key) {
        // The keyword is kept so later refresh and load-more requests reuse it. Results land in
        // showResults and replace the list.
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
        presenter = new SearchKnowPresenter(this);
    }

    @Override
    public void initView() {
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new KnowledgeAdapter(items);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_search, "未搜索到相关内容");
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position, bean) -> {
            // Users without a token go to login instead of the detail screen.
            if (MyApplication.getInstance().isTokenEmpty())
                startActivity(new Intent(getActivity(), LoginActivity.class));
            else {
                Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
                // The id is read from items at the adapter position, so this relies on items being
                // the same list the adapter shows.
                intent.putExtra("id", items.get(position).getId());
                startActivity(intent);
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                resetFlags();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the response is appended in loadMoreResults.
                page++;
                resetFlags();

            }
        });
    }

    @Override
    public void showResults(List<SearchKnowListBean> list) {
        dismissDialog();
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void showError() {
        dismissDialog();
        // Rolls back the increment from onLoadMore so a failed page is asked for again: a failure
        // on page 2 leaves page at 1 and the next load-more requests 2.
        if (page > 1) page--;
        // Both indicators are stopped because the error may answer a refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showNoMoreData() {
        dismissDialog();
        recyclerView.setNoMore(true);
    }

    /**
     * Tab counts are pushed to the host, which must be a SearchActivity or the cast fails.
     */
    @Override
    public void showSummary(int courseCount, int bookCount, int knowledgeCount, int infoCount) {
        ((SearchActivity) getActivity()).setTabCounts(courseCount, bookCount, knowledgeCount, infoCount);
    }

    @Override
    public void loadMoreResults(List<SearchKnowListBean> list) {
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
