package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseStringObserver;
import app.view.AccountView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;

/**
 * @description 删除消息
 */
public class UserInfoStatusPresenter extends BaseModel<AccountView> {

    public UserInfoStatusPresenter(AccountView view) {
        setData(view);
    }

    /**
     * Deletes one of the user's messages.
     */
    public void deleteMessage(int messageId) {
            // messageId is sent as given, and the reply is read as a plain string rather than
            // a bean.
            requestString(RetrofitClient.createUserService().
                    updateUserNews(MyApplication.getInstance().getAccessToken(), messageId), new BaseStringObserver() {
                @Override
                protected void onSuccess(String message) {
                    // The string from the server goes to showResult unchanged.
                    data.showResult(message);
                }

                @Override
                protected void handleError(int code, String msg, String message) {
                    // Base handling gets all three arguments before the view shows its error.
                    super.handleError(code, msg, message);
                    data.showError();
                }
            });
    }
}
