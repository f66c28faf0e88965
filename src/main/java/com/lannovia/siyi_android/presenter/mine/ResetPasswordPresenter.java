/*
 * Moves the current account to a new phone number. It sends the access token, new phone,
 * verification code and code key via requestString and reports back through an AccountView.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;

import app.base.BaseModel;
import app.base.BaseStringObserver;
import app.net.service.RetrofitClient;
import app.view.AccountView;

public class ResetPasswordPresenter extends BaseModel<AccountView> {

    public ResetPasswordPresenter(AccountView accountView) {
        setData(accountView);
    }

    public void bindNewPhone(String newPhone, String code, String codeKey) {
        requestString(RetrofitClient.createUserService()
                .bindNewPhone(MyApplication.getInstance().getAccessToken(), newPhone, code, codeKey), new BaseStringObserver() {
            @Override
            protected void onSuccess(String message) {
                data.showResult(message);
            }

            @Override
            protected void handleError(int code, String message, String data) {
                // Code 501 is treated as an answer, not a failure: the error's data string goes to
                // showResult, and neither the base handling nor showError runs. Any other code
                // takes the normal error path.
                if (code == 501)
                    ResetPasswordPresenter.this.data.showResult(data);
                else {
                    super.handleError(code, message, data);
                    ResetPasswordPresenter.this.data.showError();
                }
            }
        });
    }
}
