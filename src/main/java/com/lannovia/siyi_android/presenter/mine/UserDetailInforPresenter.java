/*
 * Fetches the user's detailed profile and shows it on a DataView. The view is stored through
 * setData at construction, and each callback reports to it through data.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.DataView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserDetailInforBean;

/**
 * @description 个人资料信息
 */
public class UserDetailInforPresenter extends BaseModel<DataView<UserDetailInforBean>> {

    public UserDetailInforPresenter(DataView<UserDetailInforBean> view) {
        setData(view);
    }

    /**
     * @description 个人资料信息
     */
    public void loadUserDetailInfor() {
        // The current access token is the only request argument.
        subscribe(RetrofitClient.createUserService().getUserDetailInfo(MyApplication.getInstance().getAccessToken()), new BaseObserver<UserDetailInforBean>() {
            @Override
            protected void onSuccess(UserDetailInforBean bean) {
                data.showData(bean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // The base class handles the error code and message first; the view then gets
                // showError.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }
}
