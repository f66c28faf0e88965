/*
 * Shows a paged list of book lists with pull-to-refresh and load-more, and opens
 * BookDetailActivity with the tapped item's id. Requests go through the presenter only while the
 * user token is non-empty. The presenter's callbacks replace the list on refresh, append on load
 * more, clear it and enable the empty view when there is no data, and step the page back on error.
 * Any String event on the bus triggers a refresh, and after a failed load the list refreshes the
 * next time the fragment becomes visible.
 */
package com.lannovia.siyi_android.ui.school.book;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;
import com.lannovia.siyi_android.ui.school.adapter.BookListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import school.detail.SearchBookListPresenter;
import app.view.ListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class BookListFragment extends BaseFragment implements ListView<SearchBookListBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private BookListAdapter adapter;

    private List<SearchBookListBean> bookList;
    private SearchBookListPresenter bookPresenter;

    /**
     * One-based number of the last page requested; onRefresh resets it to 1 and onLoadMore
     * advances it.
     */
    private int pageNum = 1;
    private boolean pendingRefresh = false; // 加载失败时做标记，页面可见时去刷新数据

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        bookPresenter = new SearchBookListPresenter(this);
        // With an empty token nothing loads here; the list stays empty until an event arrives or a
        // refresh runs.
        if (!MyApplication.getInstance().isTokenEmpty()) {
            loadBooks(pageNum);
        }
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        bookList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new BookListAdapter(bookList);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_school, "暂无书单");
        recyclerView.setAdapter(adapter);
        // position indexes bookList directly, and the id goes into the "id" extra that
        // BookDetailActivity reads.
        adapter.setOnItemClickListener((view, position, data1) -> {
            Intent intent = new Intent(getActivity(), BookDetailActivity.class);
            intent.putExtra("id", bookList.get(position).getId());
            startActivity(intent);
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the retry flag and restarts from the first page.
                pendingRefresh = false;
                pageNum = 1;
                loadBooks(pageNum);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; onLoadError steps it back, so if page 3 fails
                // pageNum returns to 2 and the next load more asks for page 3 again.
                pageNum++;
                loadBooks(pageNum);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateList(String state) {
        Log.d("updateList", "书单");
        if (!MyApplication.getInstance().isTokenEmpty()) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onRefreshData(List<SearchBookListBean> data) {
        // Replaces the whole list, so rows from earlier pages are dropped.
        bookList.clear();
        bookList.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    // 获取书单列表
    public void loadBooks(int page) {
        bookPresenter.loadSearchBooks(page);
    }

    @Override
    public void onLoadMoreData(List<SearchBookListBean> data) {
        bookList.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onEmptyData() {
        bookList.clear();
        // Lets the adapter show the empty view registered in initView now that the list is empty.
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadError() {
        pendingRefresh = true;
        // A failure on page 1 keeps pageNum at 1 instead of going below it.
        if (pageNum > 1) {
            pageNum--;
        }
        // Both completions are called because the failed request could have come from either a
        // refresh or a load more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        // Stops further load-more requests for this list.
        recyclerView.setNoMore(true);
    }

    @Override
    protected void lazyLoad(boolean isVisit) {
        super.lazyLoad(isVisit);
        // Retries only when the fragment becomes visible, a previous load failed and a token is
        // present.
        if (isVisit && pendingRefresh && !MyApplication.getInstance().isTokenEmpty()) {
            recyclerView.refresh();
        }
    }
}
