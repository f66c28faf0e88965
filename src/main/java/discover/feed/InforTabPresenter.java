/*
 * Fetches the info tab list with the current access token and hands it to a label view in one
 * unpaged call. Success passes the list through unchanged, and failure runs base handling before
 * onListError.
 */
package discover.feed;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.find.InforTabBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.BookLabelView;

import java.util.List;

public class InforTabPresenter extends BaseModel<BookLabelView<InforTabBean>> {

    public InforTabPresenter(BookLabelView<InforTabBean> data) {
        bindView(data);
    }

    /**
     * An empty list still arrives through onListLoaded, since no size check is made.
     */
    public void loadInforTabs() {
        subscribe(RetrofitClient.createSearchService().getInforTabs(MyApplication.getInstance().getAccessToken()), new BaseObserver<List<InforTabBean>>() {
            @Override
            protected void onSuccess(List<InforTabBean> list) {
                data.onListLoaded(list);
            }

            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.onListError();
            }
        });
    }

}
