/*
 * Loads the list of dates for one month with the stored access token and hands it to a
 * BookLabelView. loadDateList subscribes a BaseObserver; success passes the whole list to
 * onListLoaded, and failure runs the base handling before onListError.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.DateInfo;

import java.util.List;

import app.view.BookLabelView;

/**
 * 日期列表
 */
public class DateListPresenter extends BaseModel<BookLabelView<DateInfo>> {

    public DateListPresenter(BookLabelView<DateInfo> data) {
        super.setData(data);
    }

    /**
     * The list goes to onListLoaded as received, even when it is empty, because there is no
     * empty-state branch here.
     */
    public void loadDateList(String month) {
        // month is forwarded as a String with no format check, so the accepted format is whatever
        // the home service takes.
        subscribe(RetrofitClient.createHomeService().loadDateList(MyApplication.getInstance().getAccessToken(), month), new BaseObserver<List<DateInfo>>() {
            @Override
            protected void onSuccess(List<DateInfo> data) {
                DateListPresenter.this.data.onListLoaded(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                DateListPresenter.this.data.onListError();
            }
        });
    }
}
