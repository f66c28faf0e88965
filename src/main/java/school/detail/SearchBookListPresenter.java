/*
 * Loads the book list one page at a time with the current access token and feeds a list view. The
 * page number and list size choose between load more, no more, refresh and empty.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

import java.util.List;

public class SearchBookListPresenter extends BaseModel<ListView<SearchBookListBean>> {

    public SearchBookListPresenter(ListView<SearchBookListBean> data) {
        bindView(data);
    }

    /**
     * For example, page 3 with ten books calls onLoadMoreData. Page 0 or 1 with ten books calls
     * onRefreshData, since only pages above 1 append.
     */
    public void loadSearchBooks(final int page) {
        subscribe(RetrofitClient.createSchoolService().getBookList(MyApplication.getInstance().getAccessToken(), page), new BaseObserver<List<SearchBookListBean>>() {
            @Override
            protected void onSuccess(List<SearchBookListBean> list) {
                if (page > 1) {
                    if (list.size() > 0) {
                        data.onLoadMoreData(list);
                    } else {
                        data.onNoMoreData();
                    }
                } else {
                    if (list.size() > 0) {
                        data.onRefreshData(list);
                    } else {
                        data.onEmptyData();
                    }
                }
            }

            // Base handling runs first, then onLoadError without the code or message.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onLoadError();
            }
        });
    }

}
