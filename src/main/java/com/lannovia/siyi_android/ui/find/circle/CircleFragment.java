/*
 * Shows a paged list of CircleBean items in an XRecyclerView, fetched through CirclePresenter,
 * which answers through the ListView callbacks. Pull-to-refresh sets page to 1 and load-more adds
 * one, and both then call resetFlags to request that page. onRefreshData replaces the circles list
 * that the adapter shows, and onLoadMoreData appends to it. onLoadError rolls page back and sets
 * needRefresh, so lazyLoad refreshes the list when the fragment is next visible. Tapping an item
 * opens ReadDetailActivity with the circle id, or LoginActivity when no token is stored.
 */
package com.lannovia.siyi_android.ui.find.circle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.checkin.CircleBean;
import com.lannovia.siyi_android.ui.checkIn.ReadDetailActivity;
import com.lannovia.siyi_android.ui.find.adapter.CircleAdapter;
import com.lannovia.siyi_android.ui.login.LoginActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseFragment;
import discover.feed.CirclePresenter;
import app.view.ListView;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseFragment implements ListView<CircleBean> {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private CirclePresenter presenter;
    private CircleAdapter adapter;
    private List<CircleBean> circles;
    /**
     * Page to request next: reset to 1 on refresh, raised on load-more and lowered again after a
     * failed load past page 1.
     */
    private int page = 1;

    //加载失败后置为 true，再次可见时重新刷新
    private boolean needRefresh = false;

    /**
     * Requests whatever page currently holds, so callers must set page before calling.
     */
    private void resetFlags() {
        presenter.loadCircles(page);
    }

    @Override
    public View createContentView() {
        return inflater.inflate(R.layout.base_xrecyclerview, container, false);
    }

    @Override
    public void initData() {
        presenter = new CirclePresenter(this);
        // onRefreshData, onLoadError and onEmptyData close this dialog. onLoadMoreData and
        // onNoMoreData do not.
        showLoadingDialog();
        resetFlags();
    }

    @Override
    public void initView() {
        circles = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the failure flag when a refresh starts, so lazyLoad stops calling refresh() for
                // it.
                needRefresh = false;
                page = 1;
                resetFlags();
            }

            @Override
            public void onLoadMore() {
                page++;
                resetFlags();
            }
        });

        adapter = new CircleAdapter(circles, getActivity());
        adapter.setEmptyView(getActivity(), R.mipmap.empty_find_circle, "暂无动态");
        recyclerView.setAdapter(adapter);
        // Without a token the tap opens LoginActivity. Otherwise the detail screen gets the circle
        // id and isCircle set to true.
        adapter.setListener(circleId -> {
            if (MyApplication.getInstance().isTokenEmpty())
                startActivity(new Intent(getActivity(), LoginActivity.class));
            else
                startActivity(new Intent(getActivity(), ReadDetailActivity.class)
                        .putExtra("id", circleId)
                        .putExtra("isCircle", true));
        });
    }

    @Override
    public void onRefreshData(List<CircleBean> list) {
        dismissDialog();
        circles.clear();
        circles.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    protected void lazyLoad(boolean isVisible) {
        super.lazyLoad(isVisible);
        // Only a failed earlier load makes a newly visible fragment refresh. The onRefresh
        // listener then clears needRefresh and restarts at page 1.
        if (isVisible && needRefresh) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onLoadMoreData(List<CircleBean> list) {
        circles.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onNoMoreData() {
        recyclerView.setNoMore(true);
    }

    @Override
    public void onLoadError() {
        dismissDialog();
        needRefresh = true;
        // Undoes the page++ of a failed load-more. For example, page 3 fails and drops back to 2,
        // so the next load-more asks for 3 again, while page 1 stays at 1.
        if (page > 1) page--;
        // Both completion calls run because the error callback does not say whether a refresh or a
        // load-more failed.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onEmptyData() {
        dismissDialog();
        circles.clear();
        // Clears the shown items and switches on the empty view that initView configured.
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }
}
