/*
 * Fetches the data for opening a VIP membership and shows it on a DataView. The view is stored by
 * setData at construction, and the callbacks reach it through data.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.DataView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserOpenVipBean;

/**
 * @description 开通VIP
 */
public class UserOpenVipPresenter extends BaseModel<DataView<UserOpenVipBean>> {

    public UserOpenVipPresenter(DataView<UserOpenVipBean> view) {
        setData(view);
    }

    /**
     * @description 开通VIP
     */
    public void loadOpenVip() {
            // The constant 2 is passed on every call together with the current access token.
            subscribe(RetrofitClient.createUserService().getOpenVipInfo(MyApplication.getInstance().getAccessToken(), 2), new BaseObserver<UserOpenVipBean>() {
                @Override
                protected void onSuccess(UserOpenVipBean userOpenVipBean) {
                    data.showData(userOpenVipBean);
                }

                @Override
                protected void handleError(int code, String msg) {
                    // showError on the view follows base handling of the error.
                    super.handleError(code, msg);
                    data.showError();
                }
            });
    }
}
