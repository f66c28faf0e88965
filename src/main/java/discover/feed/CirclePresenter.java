/*
 * Requests one page of circles with the current access token and routes the result to a list view.
 * The page number decides whether results refresh or extend the list. An empty result is reported
 * as either no more data or an empty list.
 */
package discover.feed;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.checkin.CircleBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

import java.util.List;

public class CirclePresenter extends BaseModel<ListView<CircleBean>> {

    public CirclePresenter(ListView<CircleBean> data) {
        bindView(data);
    }

    /**
     * Page 1 or lower counts as a refresh, and any higher page appends. For example, page 3 with
     * no circles calls onNoMoreData.
     */
    public void loadCircles(final int page) {
        subscribe(RetrofitClient.createSearchService().getCircleList(MyApplication.getInstance().getAccessToken(), page), new BaseObserver<List<CircleBean>>() {
            @Override
            protected void onSuccess(List<CircleBean> list) {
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

            // The base handler runs first, then onLoadError; the code and message are not passed
            // to the view.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onLoadError();
            }
        });
    }

}
