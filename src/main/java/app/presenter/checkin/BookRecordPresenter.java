/*
 * Loads the user's book records page by page for a keyword and drives a paged ListView. Each
 * response is routed by page number and list size. Page 1 or lower either refreshes the list or
 * shows the empty state, and any later page either appends or reports that no more data exist.
 * Errors on any page call onLoadError after the base handling.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;

import java.util.List;

import app.view.ListView;

public class BookRecordPresenter extends BaseModel<ListView<BookInfoBean>> {

    public BookRecordPresenter(ListView<BookInfoBean> data) {
        super.setData(data);
    }

    public void loadBookRecords(String keyword, int pageNo) {
        subscribe(RetrofitClient.createHomeService().loadBookRecords(MyApplication.getInstance().getAccessToken(), keyword, pageNo), new BaseObserver<List<BookInfoBean>>() {

            @Override
            protected void onSuccess(List<BookInfoBean> data) {
                // pageNo is captured by the anonymous observer. For example, pageNo 3 with an
                // empty list calls onNoMoreData, while pageNo 1 with an empty list calls
                // onEmptyData.
                if (pageNo > 1) {
                    if (data.size() > 0) {
                        BookRecordPresenter.super.data.onLoadMoreData(data);
                    } else {
                        BookRecordPresenter.super.data.onNoMoreData();
                    }
                } else {
                    if (data.size() > 0) {
                        BookRecordPresenter.super.data.onRefreshData(data);
                    } else {
                        BookRecordPresenter.super.data.onEmptyData();
                    }
                }
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                BookRecordPresenter.super.data.onLoadError();
            }
        });
    }
}
