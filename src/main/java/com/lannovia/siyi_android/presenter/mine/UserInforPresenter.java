/*
 * Loads the user's basic information and shows it on a DataView. The view is stored by setData at
 * construction and used through data in both callbacks.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.DataView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserInforBean;

/**
 * @description 用户信息
 */
public class UserInforPresenter extends BaseModel<DataView<UserInforBean>> {

    public UserInforPresenter(DataView<UserInforBean> view) {
        setData(view);
    }

    /**
     * @description 用户信息
     */
    public void loadUserInfor() {
            // The token is read from the application instance each time a load starts.
            subscribe(RetrofitClient.createUserService().getUserInfo(MyApplication.getInstance().getAccessToken()), new BaseObserver<UserInforBean>() {
                @Override
                protected void onSuccess(UserInforBean userInforBean) {
                    data.showData(userInforBean);
                }

                @Override
                protected void handleError(int code, String msg) {
                    // The base class sees the code and message first, then the view is told to
                    // show its error.
                    super.handleError(code, msg);
                    data.showError();
                }
            });
    }
}
