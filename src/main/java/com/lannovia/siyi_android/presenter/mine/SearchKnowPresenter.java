/*
 * Loads pages of collected knowledge entries for the current user into a ListView. loadKnowledge
 * calls getCollectedKnowledge with the access token, the fixed value 3 and the page. The observer
 * routes each result by page and size to one of four list callbacks. Errors run the base handling
 * and then onLoadError.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchKnowListBean;

import java.util.List;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

public class SearchKnowPresenter extends BaseModel<ListView<SearchKnowListBean>> {

    public SearchKnowPresenter(ListView<SearchKnowListBean> knowListBeanListView) {
        setData(knowListBeanListView);
    }

    /**
     * 加载知识列表搜索
     */
    public void loadKnowledge(final int page) {
        subscribe(RetrofitClient.createUserService()
                .getCollectedKnowledge(MyApplication.getInstance().getAccessToken(), 3, page), new BaseObserver<List<SearchKnowListBean>>() {
            @Override
            protected void onSuccess(List<SearchKnowListBean> knowListBeans) {
                // Any page above 1 appends items or reports the end of the list. Page 1 or below
                // replaces the list, or shows the empty state when no entries come back. For
                // example, page 1 with 10 entries calls onRefreshData.
                if (page > 1) {
                    if (knowListBeans.size() > 0) {
                        data.onLoadMoreData(knowListBeans);
                    } else {
                        data.onNoMoreData();
                    }
                } else {
                    if (knowListBeans.size() > 0) {
                        data.onRefreshData(knowListBeans);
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
