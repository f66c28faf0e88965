/*
 * Loads one page of the user's orders and tells a ListView whether to refresh, append, show empty
 * or stop paging. The page number passed in picks the branch, so the caller must track which page
 * it is asking for.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.ListView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.OrderBean;

import java.util.List;

public class OrderListPresenter extends BaseModel<ListView<OrderBean>> {

    public OrderListPresenter(ListView<OrderBean> view) {
        setData(view);
    }

    /**
     * @description 获取订单列表
     */
    public void loadOrders(final int page) {
        // page is final so that the callback can still read it when the reply arrives.
        subscribe(RetrofitClient.createUserService().getOrderList(MyApplication.getInstance().getAccessToken(), page), new BaseObserver<List<OrderBean>>() {
            @Override
            protected void onSuccess(List<OrderBean> orderBeans) {
                // Any page above 1 is a load-more: for page 3, a non-empty list goes to
                // onLoadMoreData and an empty list goes to onNoMoreData.
                if (page > 1) {
                    if (orderBeans.size() > 0) {
                        data.onLoadMoreData(orderBeans);
                    } else {
                        data.onNoMoreData();
                    }
                } else {
                    // Page 1, or any value below it, is a refresh: items go to onRefreshData, and
                    // an empty list calls onEmptyData.
                    if (orderBeans.size() > 0) {
                        data.onRefreshData(orderBeans);
                    } else {
                        data.onEmptyData();
                    }
                }
            }

            @Override
            protected void handleError(int code, String msg) {
                // Every failure, whatever the page, ends in onLoadError once base handling is
                // done.
                super.handleError(code, msg);
                data.onLoadError();
            }
        });
    }
}
