/*
 * Fetches the user's poster data once and shows it on a DataView. The view is handed to setData at
 * construction, and both the success and the error callback report back to it through data.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.DataView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.MinePosterBean;

/**
 * @description 我的海报
 */
public class MinePosterPresenter extends BaseModel<DataView<MinePosterBean>> {

    public MinePosterPresenter(DataView<MinePosterBean> view) {
        setData(view);
    }

    /**
     * @description 我的海报
     */
    public void loadMinePoster() {
        // The token is read when the request is built, so each call uses whatever token the
        // application holds then.
        subscribe(RetrofitClient.createUserService().getUserPoster(MyApplication.getInstance().getAccessToken()), new BaseObserver<MinePosterBean>() {
            @Override
            protected void onSuccess(MinePosterBean posterBean) {
                data.showData(posterBean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // Base handling of the code and message comes before showError on the view.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }
}
