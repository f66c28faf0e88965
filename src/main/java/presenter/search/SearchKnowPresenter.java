/*
 * Runs a paged search through the home service's searchKnow call with the stored access token,
 * reporting to a SearchView registered through setData in the constructor. A page above 1 appends
 * a non-empty list or reports that there is no more data. Any other page shows the four counts and
 * then the list or the empty state, and errors show the error state.
 */
package presenter.search;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchKnowBean;
import com.lannovia.siyi_android.model.bean.search.SearchKnowListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.client.core.view.SearchView;

import java.util.List;

public class SearchKnowPresenter extends BaseModel<SearchView<SearchKnowListBean>> {

    public SearchKnowPresenter(SearchView<SearchKnowListBean> searchKnowView) {
        setData(searchKnowView);
    }

    public void searchKnow(String keyword, int pageSize, final int page) {
        subscribe(RetrofitClient.createHomeService()
                .searchKnow(MyApplication.getInstance().getAccessToken(), keyword, pageSize, page), new BaseObserver<SearchKnowBean>() {
            @Override
            protected void onSuccess(SearchKnowBean searchKnowBean) {
                List<SearchKnowListBean> list = searchKnowBean.getList();
                // Later pages append results; the first page also shows the counts
                if (page > 1) {
                    if (list.size() > 0) {
                        data.loadMoreResults(list);
                    } else {
                        data.showNoMoreData();
                    }
                } else {
                    data.showSummary(searchKnowBean.getCourse_count(), searchKnowBean.getBook_stack(), searchKnowBean.getExpert_know(), searchKnowBean.getInformation());
                    if (list.size() > 0) {
                        data.showResults(list);
                    } else {
                        data.showEmpty();
                    }
                }
            }

            @Override
            protected void handleError(int code, String msg) {
                // The base handler runs first, then the view is told; an error on a first page or
                // a later one ends in the same showError call.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }
}
