/*
 * Searches info entries of a given type, one page at a time, using the current access token, and
 * reports to a list view. Results are split four ways by page and size: more, no more, refresh or
 * empty.
 */
package discover.feed;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.search.SearchInfoListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

import java.util.List;

public class SearchInfoPresenter extends BaseModel<ListView<SearchInfoListBean>> {

    public SearchInfoPresenter(ListView<SearchInfoListBean> data) {
        bindView(data);
    }

    /**
     * For example, page 2 with three items calls onLoadMoreData, page 2 with none calls
     * onNoMoreData, and page 1 with none calls onEmptyData.
     */
    public void searchInfos(int type, int page) {
        subscribe(RetrofitClient.createSearchService().searchInfoList(MyApplication.getInstance().getAccessToken(), type, page), new BaseObserver<List<SearchInfoListBean>>() {
            @Override
            protected void onSuccess(List<SearchInfoListBean> list) {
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

            // Base handling runs first, then onLoadError with no code or message.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onLoadError();
            }
        });
    }

}
