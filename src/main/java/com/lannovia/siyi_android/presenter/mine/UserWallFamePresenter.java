/*
 * Fetches the data for the user's wall of fame and shows it on a DataView. The view is stored by
 * setData in the constructor and reached through data by both callbacks.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.DataView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserWallFameBean;

/**
 * @description 名人墙
 */
public class UserWallFamePresenter extends BaseModel<DataView<UserWallFameBean>> {

    public UserWallFamePresenter(DataView<UserWallFameBean> view) {
        setData(view);
    }

    /**
     * @description 名人墙
     */
    public void loadWallFame() {
        // The current access token is the only argument, and it is read when each request starts.
        subscribe(RetrofitClient.createUserService().getWallFame(MyApplication.getInstance().getAccessToken()), new BaseObserver<UserWallFameBean>() {
            @Override
            protected void onSuccess(UserWallFameBean bean) {
                data.showData(bean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // The base class handles the code and message before the view shows its error.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }
}
