/*
 * Binds a phone number to the current account for a given platform. bindPhone sends the access
 * token, platform, phone and code through requestString, then passes the returned message to
 * showResult, or reports failure through showError.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;

import app.base.BaseModel;
import app.base.BaseStringObserver;
import app.net.service.RetrofitClient;
import app.view.AccountView;

public class BindPhonePresenter extends BaseModel<AccountView> {
    public BindPhonePresenter(AccountView accountView) {
        setData(accountView);
    }

    public void bindPhone(int platform, String phone, String code) {
        requestString(RetrofitClient.createUserService()
                .bindPhone(MyApplication.getInstance().getAccessToken(), platform, phone, code), new BaseStringObserver() {
            @Override
            protected void onSuccess(String message) {
                data.showResult(message);
            }

            @Override
            protected void handleError(int code, String message, String data) {
                super.handleError(code, message, data);
                // The String parameter named data shadows the inherited view field, so the view is
                // reached as BindPhonePresenter.this.data.
                BindPhonePresenter.this.data.showError();
            }
        });
    }
}
