/*
 * Loads pages of collected information items for the current user into a ListView. loadInfos sends
 * the access token, the fixed value 4 and the page to getCollectedInfos. The observer turns each
 * result into a refresh, append, empty or end-of-list callback, and errors into onLoadError after
 * the base handling.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;

import java.util.List;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

public class SearchInfoPresenter extends BaseModel<ListView<SearchInfoListBean>> {

    public SearchInfoPresenter(ListView<SearchInfoListBean> infoListBeanListView) {
        setData(infoListBeanListView);
    }

    /**
     * 加载资讯列表搜索
     */
    public void loadInfos(final int page) {
        subscribe(RetrofitClient.createUserService()
                .getCollectedInfos(MyApplication.getInstance().getAccessToken(), 4, page), new BaseObserver<List<SearchInfoListBean>>() {
            @Override
            protected void onSuccess(List<SearchInfoListBean> infoListBeans) {
                // Only page numbers above 1 count as loading more. So page 1 with 0 items shows
                // the empty state, while page 4 with 0 items signals no more data.
                if (page > 1) {
                    if (infoListBeans.size() > 0) {
                        data.onLoadMoreData(infoListBeans);
                    } else {
                        data.onNoMoreData();
                    }
                } else {
                    if (infoListBeans.size() > 0) {
                        data.onRefreshData(infoListBeans);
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
