/*
 * Runs a paged information search through the home service with the stored access token, feeding a
 * SearchView registered in the constructor through setData. Only first pages show the four counts,
 * followed by the list or the empty state. Later pages append or signal that there is no more
 * data, and a failed request shows the error state.
 */
package presenter.search;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchInfoBean;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.client.core.view.SearchView;

import java.util.List;

public class SearchInfoPresenter extends BaseModel<SearchView<SearchInfoListBean>> {

    public SearchInfoPresenter(SearchView<SearchInfoListBean> searchInfoView) {
        setData(searchInfoView);
    }

    public void searchInfo(String keyword, int pageSize, final int page) {
        subscribe(RetrofitClient.createHomeService()
                .searchInfo(MyApplication.getInstance().getAccessToken(), keyword, pageSize, page), new BaseObserver<SearchInfoBean>() {
            @Override
            protected void onSuccess(SearchInfoBean searchInfoBean) {
                List<SearchInfoListBean> list = searchInfoBean.getList();
                // Later pages append results; the first page also shows the counts
                if (page > 1) {
                    if (list.size() > 0) {
                        data.loadMoreResults(list);
                    } else {
                        data.showNoMoreData();
                    }
                } else {
                    // The counts are shown before the list check, so they appear even when the
                    // first page has no items; they are passed as course count, book stack, expert
                    // know, then information.
                    data.showSummary(searchInfoBean.getCourse_count(), searchInfoBean.getBook_stack(), searchInfoBean.getExpert_know(), searchInfoBean.getInformation());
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
