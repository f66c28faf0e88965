/*
 * Submits a new book's fields with the stored access token and shows the BookInfoBean the home
 * service returns. addBook sends name, author, page, publisher, publishTime and labelId after the
 * token. Its observer passes the returned bean to showData, or calls showError after the base
 * error handling.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;

import app.view.DataView;

/**
 * 获取图书的详情页的信息
 */
public class BookInfoPresenter extends BaseModel<DataView<BookInfoBean>> {

    public BookInfoPresenter(DataView<BookInfoBean> data) {
        super.setData(data);
    }


    /**
     * page and publishTime are Strings, so no numeric or date parsing happens here; the text is
     * sent as given.
     */
    public void addBook(String name, String author, String page, String publisher, String publishTime, int labelId) {
        subscribe(RetrofitClient.createHomeService().addBook(MyApplication.getInstance().getAccessToken(), name, author, page, publisher, publishTime, labelId), new BaseObserver<BookInfoBean>() {
            @Override
            protected void onSuccess(BookInfoBean data) {
                BookInfoPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                BookInfoPresenter.this.data.showError();
            }
        });
    }
}
