/*
 * Requests the details of a single order by id and shows the result on a DataView. The view is
 * given to setData in the constructor and later reached through data by both callbacks.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.DataView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.OrderDetailBean;

public class OrderDetailPresenter extends BaseModel<DataView<OrderDetailBean>> {

    public OrderDetailPresenter(DataView<OrderDetailBean> view) {
        setData(view);
    }

    /**
     * @description 获取订单详情
     */
    public void loadOrderDetail(int id) {
        // The id is sent unchanged together with the current access token.
        subscribe(RetrofitClient.createUserService().getOrderDetail(MyApplication.getInstance().getAccessToken(), id), new BaseObserver<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean reslut) {
                data.showData(reslut);
            }

            @Override
            protected void handleError(int code, String msg) {
                // The view's showError runs only after the base class has handled the error.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }
}
