/*
 * Shows the user's collected books as a paged list with pull-to-refresh, and lets the user drop an
 * item from the collection. initData asks SearchBookPresenter for page 1, and the presenter
 * answers through the ListView callbacks. Those callbacks rewrite the shared books list that
 * BookCollectionAdapter renders. Pull-down resets page to 1, pull-up advances it, and a failed
 * load steps it back. Swipe-delete sends a collect request through GeneralPresenter and removes
 * the row at once. Both presenters are detached in onDestroy.
 */
package com.lannovia.siyi_android.ui.mine.collection;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;
import com.lannovia.siyi_android.presenter.mine.SearchBookPresenter;
import com.lannovia.siyi_android.ui.mine.adapter.BookCollectionAdapter;
import com.lannovia.siyi_android.ui.school.book.BookDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import app.base.BaseFragment;
import app.view.AccountView;
import app.view.ListView;
import app.presenter.GeneralPresenter;

import java.util.ArrayList;
import java.util.List;

public class BookCollectionFragment extends BaseFragment implements ListView<SearchBookListBean>, AccountView {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Number of the last requested page, starting at 1. onLoadMore raises it before requesting,
     * and onLoadError undoes that raise.
     */
    private int page = 1;
    /**
     * Handed to the adapter by reference, so every callback changes this list in place and then
     * notifies the adapter. It must exist before the first presenter result arrives.
     */
    private List<SearchBookListBean> books;
    private BookCollectionAdapter adapter;

    private SearchBookPresenter bookPresenter;
    private GeneralPresenter collectPresenter;

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        bookPresenter = new SearchBookPresenter(this);
        collectPresenter = new GeneralPresenter(this);

        // Whichever of onRefreshData, onEmptyData or onLoadError ends the first load dismisses this
        // dialog.
        showLoadingDialog();
        loadPage(page);
    }

    @Override
    public void initView() {
        books = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BookCollectionAdapter(books);
        adapter.setEmptyView(getActivity(), R.mipmap.empty_collection, "暂未收藏任何内容");
        recyclerView.setAdapter(adapter);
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

        adapter.setItemClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onDeleteBtnCilck(View parent, int position) {
                // The id is read before the row is removed, because removal shifts the positions.
                // The third argument is 2 here and differs in each collection fragment. The row
                // goes away without waiting for a reply, and showResult ignores the reply.
                collectPresenter.collect(books.get(position).getId(), 1, 2, 2);
                books.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getActivity(), BookDetailActivity.class)
                        .putExtra("id", books.get(position).getId()));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bookPresenter.detachView(this);
        collectPresenter.detachView(this);
    }

    @Override
    public void showError() {
        // Restarts the list through the onRefresh listener set in initView, which resets page to 1
        // and reloads.
        recyclerView.refresh();
    }

    @Override
    public void showResult(String result) {

    }

    public void loadPage(int page) {
        bookPresenter.loadBooks(page);
    }

    @Override
    public void onLoadMoreData(List<SearchBookListBean> data) {
        // Appends rather than replaces, so page 3's items follow those of pages 1 and 2 already in
        // the list.
        books.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onRefreshData(List<SearchBookListBean> data) {
        dismissDialog();
        // Clearing first makes a refresh replace the whole list; data must not be null, or addAll
        // throws.
        books.clear();
        books.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadError() {
        dismissDialog();
        // Undoes the onLoadMore increment so the next pull-up retries the failed page. A failure
        // on page 3 leaves page at 2, and the next pull-up asks for 3 again. Page 1 is never
        // lowered to 0.
        if (page > 1) {
            page--;
        }
        // Both indicators are ended because this callback does not say whether a refresh or a
        // load-more failed.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onEmptyData() {
        dismissDialog();
        books.clear();
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onNoMoreData() {
        // Stops the list from firing onLoadMore once the presenter reports the last page.
        recyclerView.setNoMore(true);
    }
}
