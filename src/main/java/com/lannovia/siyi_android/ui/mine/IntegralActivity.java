/*
 * Shows the user's point total in a list header, with a paged list of point records below it.
 * initView adds the header, the refresh and load-more listener and the adapter, and initData then
 * creates the presenter and asks for page 1. The presenter answers through the PointView methods:
 * showPoints replaces the list, appendPoints adds to it, and showEmpty, showNoMore and showError
 * close the list's loading states. pageNum is shared between the listener and those callbacks.
 */
package com.lannovia.siyi_android.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.UserPointBean;
import com.lannovia.siyi_android.presenter.mine.UserPointPresenter;
import com.lannovia.siyi_android.ui.mine.adapter.IntegralAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;
import app.common.view.PointView;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity implements PointView<UserPointBean> {


    @BindView(R.id.xrlv_integral)
    XRecyclerView xrlvIntegral;

    /**
     * Total-points text inside the list header; initView finds it and showIntegration fills it.
     */
    private TextView integrationText;

    private UserPointPresenter pointPresenter;

    /**
     * Handed to the adapter once in initList. Callbacks change this same list in place and then
     * notify the adapter, so it must not be replaced.
     */
    private ArrayList<UserPointBean.PointListBean> points;
    private IntegralAdapter adapter;

    /**
     * Page last requested. Example: after pages 1 and 2, a load-more asks for 3; if that fails,
     * showError sets this back to 2, so the next load-more asks for 3 again.
     */
    private int pageNum = 1;

    private void initList() {
        xrlvIntegral.setLayoutManager(new LinearLayoutManager(this));
        points = new ArrayList<>();
        adapter = new IntegralAdapter(points);
        adapter.setEmptyView(this, R.mipmap.empty_integral, "暂无积分记录");
        xrlvIntegral.setAdapter(adapter);
    }

    @Override
    public void showError() {
        dismissDialog();
        // A failed load-more leaves its page unfetched, so step back to request it again.
        if (pageNum > 1) {
            pageNum--;
        }
        xrlvIntegral.refreshComplete();
        // Both loading states are closed because the failed request may have come from either a
        // refresh or a load-more.
        xrlvIntegral.loadMoreComplete();
    }

    @Override
    public void showNoMore() {
        xrlvIntegral.setNoMore(true);
    }

    @Override
    public void showEmpty() {
        dismissDialog();
        points.clear();
        // Turns on the empty image and text that initList gave the adapter.
        adapter.setEmptyEnabled(true);
        adapter.notifyDataSetChanged();
        xrlvIntegral.refreshComplete();
    }

    @Override
    public void showPoints(List data) {
        dismissDialog();
        // A refresh replaces the whole list; appendPoints appends instead.
        points.clear();
        points.addAll(data);
        adapter.notifyDataSetChanged();
        xrlvIntegral.refreshComplete();
    }

    @Override
    public void appendPoints(List data) {
        points.addAll(data);
        adapter.notifyDataSetChanged();
        xrlvIntegral.loadMoreComplete();
    }


    @Override
    public void initView() {
        showTitle("我的积分");

        // Inflated with no parent and added as the list's header, so the total scrolls with the
        // records.
        View headerView = View.inflate(this, R.layout.header_integral, null);
        integrationText = headerView.findViewById(R.id.tv_integration);

        xrlvIntegral.addHeaderView(headerView);
        xrlvIntegral.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestPoints(pageNum);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                requestPoints(pageNum);
            }
        });

        initList();
    }

    /**
     * Needs pointPresenter, which initData creates. The loading listener set up in initView also
     * calls this.
     */
    public void requestPoints(int page) {
        pointPresenter.loadUserPoints(page);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        pointPresenter.detachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initData() {
        pointPresenter = new UserPointPresenter(this);
        showLoadingDialog();
        requestPoints(pageNum);
    }

    /**
     * 显示积分
     */
    @Override
    public void showIntegration(int point) {
        integrationText.setText(String.valueOf(point));
    }

}
