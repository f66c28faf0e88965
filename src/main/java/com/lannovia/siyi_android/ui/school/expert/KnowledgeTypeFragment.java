/*
 * Shows a paged list of knowledge items for one type id and opens a detail screen when an item is
 * tapped. initData creates the presenter and asks for page 1. The pull-to-refresh and load-more
 * listeners set up in initView move the page counter and call loadPage. The presenter answers
 * through the ListView callbacks, which replace or extend the items list that the adapter reads.
 * typeId starts at 0 and is sent with every request, so setTypeId has to be called before the
 * first load.
 */
package com.lannovia.siyi_android.ui.school.expert;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeListBean;
import com.lannovia.siyi_android.ui.school.adapter.SchoolKnowledgeAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import school.detail.KnowledgeListPresenter;
import app.view.ListView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTypeFragment extends BaseFragment implements ListView<KnowLedgeListBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private KnowledgeListPresenter presenter;

    private SchoolKnowledgeAdapter adapter;
    private List<KnowLedgeListBean> items;
    /**
     * The page counter is 1-based. onRefresh resets it to 1, and onLoadMore raises it before
     * asking. onLoadError steps it back, so a failed load-more retries the same page: if page 3
     * fails, the counter returns to 2 and the next load-more asks for 3 again.
     */
    private int page = 1;
    private int typeId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        presenter = new KnowledgeListPresenter(this);

        loadPage(page);
    }

    /**
     * The parameter shadows the field, so the request uses the page that is passed in rather than
     * reading the field.
     */
    public void loadPage(int page) {
        presenter.loadKnowledgeList(typeId, page);
    }

    @Override
    public void initView() {
        // The adapter keeps this same list object. The callbacks change its contents in place and
        // then call notifyDataSetChanged; assigning a new list here would leave the adapter
        // showing stale data.
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SchoolKnowledgeAdapter(items);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_school, "暂无专家知识");
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, bean) -> {
            Intent intent = new Intent(getActivity(), KnowledgeDetailActivity.class);
            // The id is read from items by position rather than from the bean argument.
            intent.putExtra("id", items.get(position).getId());
            startActivity(intent);
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                loadPage(page);
            }
        });
    }

    @Override
    public void onRefreshData(List<KnowLedgeListBean> list) {
        // A refresh result replaces everything shown, and refreshComplete then stops the
        // pull-to-refresh indicator.
        items.clear();
        items.addAll(list);

        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadError() {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // The counter only goes back while it is above 1, so a failed first page stays at page 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMoreData(List<KnowLedgeListBean> list) {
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
        // The shown items are cleared and the adapter's empty view, set in initView, is turned on.
        items.clear();
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }
}
