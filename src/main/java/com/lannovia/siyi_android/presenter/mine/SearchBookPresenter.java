/*
 * Loads pages of collected books for the current user and routes each page to a ListView by page
 * number and result size. loadBooks calls getCollectedBooks with the access token, the fixed value
 * 2 and the page. The observer then picks one of four list callbacks, and errors end in
 * onLoadError after the base handling.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;

import java.util.List;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

public class SearchBookPresenter extends BaseModel<ListView<SearchBookListBean>> {

    public SearchBookPresenter(ListView<SearchBookListBean> bookListBeanListView) {
        setData(bookListBeanListView);
    }

    /**
     * 加载图书列表搜索
     */
    public void loadBooks(final int page) {
        subscribe(RetrofitClient.createUserService()
                .getCollectedBooks(MyApplication.getInstance().getAccessToken(), 2, page), new BaseObserver<List<SearchBookListBean>>() {
            @Override
            protected void onSuccess(List<SearchBookListBean> bookListBeans) {
                // Pages above 1 append or signal the end. Page 1 or lower replaces the list or
                // shows the empty state. For example, page 3 with zero items calls onNoMoreData,
                // and page 1 with zero items calls onEmptyData.
                if (page > 1) {
                    if (bookListBeans.size() > 0) {
                        data.onLoadMoreData(bookListBeans);
                    } else {
                        data.onNoMoreData();
                    }
                } else {
                    if (bookListBeans.size() > 0) {
                        data.onRefreshData(bookListBeans);
                    } else {
                        data.onEmptyData();
                    }
                }
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                data.onLoadError();
            }
        });
    }
}
