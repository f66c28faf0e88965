/*
 * Loads account security details for the current user and shows them in an AccountSecurityView.
 * loadAccountSecurity sends the access token from MyApplication through the user service via the
 * inherited subscribe. On success the bean goes to showData. On failure the base handleError runs
 * first and then showError.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.AccountSecurityBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.AccountSecurityView;

public class AccountSecurityPresenter extends BaseModel<AccountSecurityView<AccountSecurityBean>> {

    public AccountSecurityPresenter(AccountSecurityView<AccountSecurityBean> accountSecurityView) {
        setData(accountSecurityView);
    }

    public void loadAccountSecurity() {
        subscribe(RetrofitClient.createUserService()
                .getAccountSecurity(MyApplication.getInstance().getAccessToken()), new BaseObserver<AccountSecurityBean>() {
            @Override
            protected void onSuccess(AccountSecurityBean securityBean) {
                data.showData(securityBean);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                data.showError();
            }
        });
    }
}
