/*
 * Loads the current user's account records, filtered by incomeType and paged, together with the
 * balance, and feeds them to a UserAccountView. Each response carries a row list plus user_money.
 * The observer decides by page number whether to replace or extend the view, and errors end in
 * showError after the base handling.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserAccountBean;

import java.util.List;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.UserAccountView;

public class UserAccountPresenter extends BaseModel<UserAccountView<UserAccountBean>> {

    public UserAccountPresenter(UserAccountView<UserAccountBean> userAccountBeanUserAccountView) {
        setData(userAccountBeanUserAccountView);
    }

    public void loadUserAccount(int incomeType, int page) {
        subscribe(RetrofitClient.createUserService()
                .getUserAccount(MyApplication.getInstance().getAccessToken(), incomeType, page), new BaseObserver<UserAccountBean>() {
            @Override
            protected void onSuccess(UserAccountBean userAccountBean) {
                List<UserAccountBean.ListBean> list = userAccountBean.getList();
                // Only the first page (page 1 or below) shows the balance. Later pages just append
                // rows or call showNoMore. For example, page 2 with an empty list calls showNoMore
                // and leaves the earlier balance in place.
                if (page > 1) {
                    if (list.size() > 0) {
                        data.appendData(list);
                    } else {
                        data.showNoMore();
                    }
                } else {
                    // The balance is shown before the list check, so an empty first page still
                    // displays it.
                    data.showBalance(userAccountBean.getUser_money());
                    if (list.size() > 0) {
                        data.showData(list);
                    } else {
                        data.showEmpty();
                    }
                }
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                data.showError();
            }
        });
    }
}
