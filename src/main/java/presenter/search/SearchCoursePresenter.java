/*
 * Runs a paged course search through the home service, sending the stored access token, and drives
 * a SearchView that the constructor hands to setData. The response is split by page number: a
 * first page gets the four summary counts before its list or empty state, a later page appends its
 * list or marks the end, and errors end in showError.
 */
package presenter.search;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchCourseBean;
import com.lannovia.siyi_android.model.bean.search.SearchCourseListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.client.core.view.SearchView;

import java.util.List;

public class SearchCoursePresenter extends BaseModel<SearchView<SearchCourseListBean>> {

    public SearchCoursePresenter(SearchView<SearchCourseListBean> searchCourseView) {
        setData(searchCourseView);
    }

    /**
     * For example, page 1 with no items calls showSummary and then showEmpty, while page 3 with no
     * items only calls showNoMoreData, without touching the summary.
     */
    public void searchCourses(String keyword, int pageSize, final int page) {
        subscribe(RetrofitClient.createHomeService()
                .searchCourses(MyApplication.getInstance().getAccessToken(), keyword, pageSize, page), new BaseObserver<SearchCourseBean>() {
            @Override
            protected void onSuccess(SearchCourseBean searchCourseBean) {
                List<SearchCourseListBean> list = searchCourseBean.getList();
                // Later pages append results; the first page also shows the counts
                if (page > 1) {
                    if (list.size() > 0) {
                        data.loadMoreResults(list);
                    } else {
                        data.showNoMoreData();
                    }
                } else {
                    data.showSummary(searchCourseBean.getCourse_count(), searchCourseBean.getBook_stack(), searchCourseBean.getExpert_know(), searchCourseBean.getInformation());
                    if (list.size() > 0) {
                        data.showResults(list);
                    } else {
                        data.showEmpty();
                    }
                }
            }

            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.showError();
            }
        });
    }
}
