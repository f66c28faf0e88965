/*
 * Sends the edited profile fields to the server and reports the plain-string reply to an
 * AccountView. The view is stored through setData, and the callbacks reach it through data.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseStringObserver;
import app.view.AccountView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;

/**
 * @description 提交个人资料
 */
public class UserInfoSubmitPresenter extends BaseModel<AccountView> {

    public UserInfoSubmitPresenter(AccountView view) {
        setData(view);
    }

    /**
     * All seven values go to the service in the order given, along with the current token; none is
     * checked here.
     */
    public void submitUserInfo(String bookLabel, String nickname, int gender, String avatar, String birthday, int provinceId, int cityId) {
            // requestString reads the reply as a string, and on success that string goes straight
            // to showResult.
            requestString(RetrofitClient.createUserService().
                    submitUserInfo(MyApplication.getInstance().getAccessToken(), bookLabel, nickname, gender, avatar, birthday, provinceId, cityId), new BaseStringObserver() {
                @Override
                protected void onSuccess(String message) {
                    data.showResult(message);
                }

                @Override
                protected void handleError(int code, String msg, String message) {
                    // This string-based error callback also passes message to the base handler
                    // before showError.
                    super.handleError(code, msg, message);
                    data.showError();
                }
            });
    }
}
