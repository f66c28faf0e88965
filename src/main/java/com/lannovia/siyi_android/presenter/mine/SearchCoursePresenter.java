/*
 * Loads pages of collected courses for the current user and shows them in a ListView. loadCourses
 * calls getCollectedCourses with the access token, the fixed value 1 and the page. The observer
 * chooses a list callback from the page number and item count. Failures run the base handleError,
 * then onLoadError.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchCourseListBean;

import java.util.List;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

public class SearchCoursePresenter extends BaseModel<ListView<SearchCourseListBean>> {

    public SearchCoursePresenter(ListView<SearchCourseListBean> courseListBeanListView) {
        setData(courseListBeanListView);
    }

    /**
     * 加载课程列表搜索
     */
    public void loadCourses(final int page) {
        subscribe(RetrofitClient.createUserService()
                .getCollectedCourses(MyApplication.getInstance().getAccessToken(), 1, page), new BaseObserver<List<SearchCourseListBean>>() {
            @Override
            protected void onSuccess(List<SearchCourseListBean> courseListBeans) {
                // A page above 1 with items calls onLoadMoreData, and without items calls
                // onNoMoreData. Page 1, or any lower value, calls onRefreshData or onEmptyData
                // instead. For example, page 2 returning 5 courses appends them.
                if (page > 1) {
                    if (courseListBeans.size() > 0) {
                        data.onLoadMoreData(courseListBeans);
                    } else {
                        data.onNoMoreData();
                    }
                } else {
                    if (courseListBeans.size() > 0) {
                        data.onRefreshData(courseListBeans);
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
