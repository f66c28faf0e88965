/*
 * Runs a paged book search through the home service with the app's stored access token. Each
 * response goes to a SearchView that the constructor registers through setData. A first page shows
 * the summary counts, then either the results or the empty state. Later pages either append
 * results or report that nothing more exists. Failures reach the view's error state after the base
 * handling.
 */
package presenter.search;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchBookBean;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.client.core.view.SearchView;

import java.util.List;

public class SearchBookPresenter extends BaseModel<SearchView<SearchBookListBean>> {

    public SearchBookPresenter(SearchView<SearchBookListBean> searchBookView) {
        setData(searchBookView);
    }

    /**
     * page is final so the observer can read it. Any value up to 1 counts as a first page, so page
     * 0 also reloads the summary rather than appending.
     */
    public void searchBooks(String keyword, int pageSize, final int page) {
        subscribe(RetrofitClient.createHomeService()
                .searchBooks(MyApplication.getInstance().getAccessToken(), keyword, pageSize, page), new BaseObserver<SearchBookBean>() {
            @Override
            protected void onSuccess(SearchBookBean searchBookBean) {
                List<SearchBookListBean> list = searchBookBean.getList();
                // Later pages append results; the first page also shows the counts
                if (page > 1) {
                    if (list.size() > 0) {
                        data.loadMoreResults(list);
                    } else {
                        data.showNoMoreData();
                    }
                } else {
                    data.showSummary(searchBookBean.getCourse_count(), searchBookBean.getBook_stack(), searchBookBean.getExpert_know(), searchBookBean.getInformation());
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
