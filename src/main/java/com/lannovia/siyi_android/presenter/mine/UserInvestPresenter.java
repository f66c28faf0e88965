/*
 * Loads the user's invest list and passes it to a BookLabelView, the same view type used for book
 * labels. The view is stored through setData at construction, and both callbacks reach it through
 * data.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.BookLabelView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserInvestBean;

import java.util.List;

public class UserInvestPresenter extends BaseModel<BookLabelView<UserInvestBean>> {

    public UserInvestPresenter(BookLabelView<UserInvestBean> view) {
        setData(view);
    }

    public void loadUserInvests() {
            // The constant 2 is sent as the second argument on every call, and this method takes
            // no parameters.
            subscribe(RetrofitClient.createUserService().getUserInvests(MyApplication.getInstance().getAccessToken(), 2), new BaseObserver<List<UserInvestBean>>() {
                @Override
                protected void onSuccess(List<UserInvestBean> userInvestBeans) {
                    // An empty list also goes to onListLoaded, so no separate empty state is shown.
                    data.onListLoaded(userInvestBeans);
                }

                @Override
                protected void handleError(int code, String msg) {
                    // Base error handling runs first, then onListError tells the view.
                    super.handleError(code, msg);
                    data.onListError();
                }
            });
    }
}
