/*
 * Lists the information items of one category, page by page. categoryId comes from the fragment
 * arguments, and SearchInfoPresenter fetches the current page and answers through the ListView
 * callbacks. Refresh and load-more set page and call resetFlags. The results replace or extend the
 * items list that InfoAdapter shows. Tapping an item opens InfoDetailActivity with that item's id.
 */
package com.lannovia.siyi_android.ui.find.infor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;
import com.lannovia.siyi_android.ui.find.adapter.InfoAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import discover.feed.SearchInfoPresenter;
import app.view.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯分类
 */
public class InfoTypeFragment extends BaseFragment implements ListView<SearchInfoListBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private SearchInfoPresenter presenter;
    private InfoAdapter adapter;
    private List<SearchInfoListBean> items;

    /**
     * Comes from the "id" argument set in InfoFragment.onListLoaded. Every request sends it.
     */
    private int categoryId;
    private int page = 1;

    /**
     * Requests the current page for categoryId, so callers must set page before calling.
     */
    private void resetFlags() {
        presenter.searchInfos(categoryId, page);
    }

    @Override
    public void onLoadError() {
        // Reverts a failed load-more. For example, page 4 drops back to 3, so the next load-more
        // retries 4, while a failed first page stays at 1. Both completion calls run because the
        // callback does not say which load failed.
        if (page > 1) {
            page--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        presenter = new SearchInfoPresenter(this);
        resetFlags();
    }

    @Override
    public void initView() {
        // Needs the arguments Bundle. getInt returns 0 when the "id" key is absent.
        categoryId = getArguments().getInt("id");
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new InfoAdapter(items);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_find_news, "暂无资讯");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, bean) -> {
            startActivity(new Intent(getActivity(), InfoDetailActivity.class)
                    .putExtra("id", bean.getId()));
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and onRefreshData then replaces the items.
                page = 1;
                resetFlags();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, and onLoadMoreData adds it after the current
                // items.
                page++;
                resetFlags();
            }
        });
    }

    @Override
    public void onRefreshData(List<SearchInfoListBean> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMoreData(List<SearchInfoListBean> list) {
        items.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        recyclerView.setNoMore(true);
    }

    @Override
    public void onEmptyData() {
        items.clear();
        // Clears the items and switches on the empty view configured in initView.
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }
}
