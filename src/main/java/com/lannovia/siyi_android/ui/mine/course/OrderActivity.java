/*
 * Shows the user's purchased courses in a paged pull-to-refresh list and handles actions on each
 * row. The loading listener sets pageIndex and asks the presenter for that page. The ListView
 * callbacks then update the shared orderList and tell the adapter. Row actions open evaluation, a
 * purchase dialog, an invite share dialog or the course page, and a long press opens the order
 * details. onResume triggers a refresh, so the list reloads whenever the screen comes back into
 * view.
 */
package com.lannovia.siyi_android.ui.mine.course;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lannovia.siyi_android.R;
import com.lannovia.siyi_android.model.bean.mine.OrderBean;
import com.lannovia.siyi_android.presenter.mine.OrderListPresenter;
import com.lannovia.siyi_android.ui.mine.account.RechargeActivity;
import com.lannovia.siyi_android.ui.mine.adapter.OrderAdapter;
import com.lannovia.siyi_android.ui.school.course.SeriesCourseActivity;
import com.lannovia.siyi_android.ui.school.course.SingleCourseActivity;
import com.lannovia.siyi_android.widget.dialog.BaseDialog;
import com.lannovia.siyi_android.widget.dialog.RechargeDialog;
import com.lannovia.siyi_android.widget.dialog.ShareDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.base.BaseActivity;
import app.presenter.GeneralPresenter;
import app.download.JsonUtil;
import app.view.AccountView;
import app.view.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：我的课程
 */
public class OrderActivity extends BaseActivity implements ListView<OrderBean>, AccountView {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * 1-based page number: reset to 1 on refresh, advanced on load more, stepped back after a
     * failed load.
     */
    private int pageIndex = 1;

    private OrderListPresenter orderPresenter;
    /**
     * Backing list shared with the adapter: a refresh replaces its contents and load more appends
     * to it.
     */
    private List<OrderBean> orderList;
    private OrderAdapter orderAdapter;

    GeneralPresenter bindPresenter;

    private void loadData() {
        orderPresenter.loadOrders(pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void initView() {
        showTitle("我的课程");
        orderList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter(orderList);
        orderAdapter.setEmptyView(this, R.mipmap.empty_school, "暂未购买任何课程");
        recyclerView.setAdapter(orderAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                loadData();
            }
        });

        // 点击事件监听
        orderAdapter.setOnItemClickListener((action, position) -> {
            // 1 评价 2 购买 3 邀请 4 详情
            OrderBean orderBean = orderList.get(position);
            // position indexes orderList directly, so it has to match the adapter's rows.
            switch (action) {
                case 1:
                    // On return, onResume reloads the list, which picks up a finished evaluation.
                    startActivityForResult(new Intent(this, EvaluateActivity.class)
                            .putExtra("courseId", orderBean.getCourse_id())
                            .putExtra("orderId", orderBean.getOrder_id()), 1000);
                    break;
                case 2:
                    BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_buy,
                            "是否花费" + orderBean.getCourse_price() + "阅读币购买此课程？",
                            "", "确定购买");
                    // The purchase step is handed to OrderDialogListener along with this row's
                    // order.
                    dialog.setCallback(new OrderDialogListener(this, orderBean));
                    dialog.show();
                    break;
                case 3:
                    ShareDialog inviteDialog = new ShareDialog(this,
                            orderBean.getCourse_banner(), "邀请拼团", orderBean.getCourse_title(), orderBean.getGroup_data().getShare_url());
                    inviteDialog.show();
                    break;
                case 4:
                    // Course type 1 opens the single-course page and any other type the series
                    // page; both receive the course id as "id".
                    if (orderBean.getCourse_type() == 1) {
                        Intent intent = new Intent(this, SingleCourseActivity.class);
                        intent.putExtra("id", orderBean.getCourse_id());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, SeriesCourseActivity.class);
                        intent.putExtra("id", orderBean.getCourse_id());
                        startActivity(intent);
                    }
                    break;
            }


        });

        orderAdapter.setOnItemLongClickListener((view, position, orderBean) -> {
            startActivity(new Intent(this, OrderDetailsActivity.class)
                    .putExtra("orderId", orderBean.getOrder_id()));
            return true;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached when the screen is destroyed.
        orderPresenter.detachView(this);
        bindPresenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, for example after
        // evaluating or recharging.
        recyclerView.refresh();
    }

    @Override
    public void initData() {
        orderPresenter = new OrderListPresenter(this);
        bindPresenter = new GeneralPresenter(this);
    }

    @Override
    public void onNoMoreData() {
        recyclerView.setNoMore(true);
    }

    @Override
    public void onLoadMoreData(List<OrderBean> expressList) {
        recyclerView.loadMoreComplete();
        orderList.addAll(expressList);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyData() {
        recyclerView.refreshComplete();
        orderList.clear();
        // Turns on the empty view set up in initView.
        orderAdapter.setEmptyEnabled(true);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError() {
        // Example: if page 3 fails, pageIndex goes back to 2, so the next load more asks for page
        // 3 again; a failed page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both indicators are stopped because the failure may come from either a refresh or a load
        // more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onRefreshData(List<OrderBean> expressList) {
        recyclerView.refreshComplete();
        orderList.clear();
        orderList.addAll(expressList);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(String params) {
        dismissDialog();
        // Status 201 opens the recharge prompt, whose confirm button opens RechargeActivity; any
        // other status reloads the list.
        if (JsonUtil.getInt(params, "status_code") == 201) {
            RechargeDialog dialog = new RechargeDialog(this);
            dialog.setOnConfirmListener(() -> startActivity(new Intent(this, RechargeActivity.class)));
            dialog.show();
        } else {
            recyclerView.refresh();
        }
    }
}
