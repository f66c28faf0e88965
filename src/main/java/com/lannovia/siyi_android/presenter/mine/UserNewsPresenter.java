/*
 * Loads one page of the user's messages and has a ListView refresh, append, show empty or stop
 * paging. The branch depends on the page passed in, so the caller must keep its own page count.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.ListView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.UserNewsBean;

import java.util.List;

public class UserNewsPresenter extends BaseModel<ListView<UserNewsBean>> {

    public UserNewsPresenter(ListView<UserNewsBean> view) {
        setData(view);
    }

    public void loadUserNews(final int page) {
            // page is final so the callback can still read it when the reply comes back.
            subscribe(RetrofitClient.createUserService().getUserNews(MyApplication.getInstance().getAccessToken(), page), new BaseObserver<List<UserNewsBean>>() {
                @Override
                protected void onSuccess(List<UserNewsBean> borrowBeans) {
                    // Pages above 1 are load-more requests: page 2 with items calls
                    // onLoadMoreData, and page 2 with an empty list calls onNoMoreData.
                    if (page > 1) {
                        if (borrowBeans.size() > 0) {
                            data.onLoadMoreData(borrowBeans);
                        } else {
                            data.onNoMoreData();
                        }
                    } else {
                        // Page 1 or lower is a refresh: items go to onRefreshData and an empty
                        // list calls onEmptyData.
                        if (borrowBeans.size() > 0) {
                            data.onRefreshData(borrowBeans);
                        } else {
                            data.onEmptyData();
                        }
                    }
                }

                @Override
                protected void handleError(int code, String msg) {
                    // Any failure, whatever the page, ends in onLoadError after base handling.
                    super.handleError(code, msg);
                    data.onLoadError();
                }
            });
    }
}
