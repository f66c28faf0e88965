/*
 * Loads the data for the user's own home page and hands it to a DataView. loadMineHome subscribes
 * to getMineHome with the current access token. A MineHomeBean result goes to showData, and any
 * error runs the base handleError before showError. Each call starts a fresh request, with nothing
 * kept between calls.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.MineHomeBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class MineHomePresenter extends BaseModel<DataView<MineHomeBean>> {

    public MineHomePresenter(DataView<MineHomeBean> userHomeBeanDataView) {
        setData(userHomeBeanDataView);
    }

    public void loadMineHome() {
        subscribe(RetrofitClient.createUserService()
                  .getMineHome(MyApplication.getInstance().getAccessToken()),
                new BaseObserver<MineHomeBean>() {
                    @Override
                    protected void onSuccess(MineHomeBean mineHomeBean) {
                        data.showData(mineHomeBean);
                    }

                    @Override
                    protected void handleError(int code, String message) {
                        super.handleError(code, message);
                        data.showError();
                    }
                });
    }
}
