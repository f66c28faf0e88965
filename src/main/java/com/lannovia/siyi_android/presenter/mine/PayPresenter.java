package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.DataView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.PayBean;

/**
 * @description 支付
 */
public class PayPresenter extends BaseModel<DataView<PayBean>> {

    public PayPresenter(DataView<PayBean> view) {
        setData(view);
    }

    /**
     * Pays the given price id with the given pay type and shows the returned bean. Both ints are sent
     * as given.
     */
    public void loadPay(int priceId, int payType) {
        subscribe(RetrofitClient.createUserService().appPay(MyApplication.getInstance().getAccessToken(),
                priceId, payType), new BaseObserver<PayBean>() {
            @Override
            protected void onSuccess(PayBean payBean) {
                data.showData(payBean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // On failure the view only gets showError, after the base handling.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }
}
