/*
 * Fetches details for a book by name with the stored access token and shows them on a ChartView.
 * loadBookDetail subscribes a BaseObserver to the home-service call; success goes to showChart,
 * and failure runs the base error handling and then showError.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.BookDetailBean;

import core.app.mvp.view.ChartView;

/**
 * 图书详情
 */
public class BookDetailPresenter extends BaseModel<ChartView<BookDetailBean>> {

    public BookDetailPresenter(ChartView<BookDetailBean> data) {
        super.setData(data);
    }

    /**
     * bookName is forwarded unchanged, with no trimming or empty check here.
     */
    public void loadBookDetail(String bookName) {
        subscribe(RetrofitClient.createHomeService().loadBookDetail(MyApplication.getInstance().getAccessToken(), bookName), new BaseObserver<BookDetailBean>() {
            @Override
            protected void onSuccess(BookDetailBean data) {
                BookDetailPresenter.this.data.showChart(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                BookDetailPresenter.this.data.showError();
            }
        });
    }
}
