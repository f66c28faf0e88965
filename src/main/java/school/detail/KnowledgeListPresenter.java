/*
 * Pages through knowledge entries of one type id with the current access token and feeds a list
 * view. Each page's result is sorted by page number and list size into load more, no more, refresh
 * or empty.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeListBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.ListView;

import java.util.List;

public class KnowledgeListPresenter extends BaseModel<ListView<KnowLedgeListBean>> {

    public KnowledgeListPresenter(ListView<KnowLedgeListBean> data) {
        bindView(data);
    }

    /**
     * For example, page 1 with no entries calls onEmptyData, but page 2 with no entries calls
     * onNoMoreData. The same empty reply means different things depending on the page.
     */
    public void loadKnowledgeList(int typeId, final int page) {
        subscribe(RetrofitClient.createSchoolService().getKnowledgeList(MyApplication.getInstance().getAccessToken(), typeId, page), new BaseObserver<List<KnowLedgeListBean>>() {
            @Override
            protected void onSuccess(List<KnowLedgeListBean> list) {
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

            // Base handling runs first, then onLoadError.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onLoadError();
            }
        });
    }

}
