/*
 * Loads the user's book list with the stored access token and passes it to a BookLabelView.
 * loadBookList subscribes a BaseObserver whose success path calls onListLoaded with the whole
 * list, and whose failure path runs the base handling and then onListError.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.BookInfoBean;

import java.util.List;

import app.view.BookLabelView;

/**
 * 图书列表
 */
public class BookListPresenter extends BaseModel<BookLabelView<BookInfoBean>> {

    public BookListPresenter(BookLabelView<BookInfoBean> data) {
        super.setData(data);
    }

    /**
     * The list goes to onListLoaded as received, with no separate handling for an empty result.
     */
    public void loadBookList() {
        subscribe(RetrofitClient.createHomeService().loadBookList(MyApplication.getInstance().getAccessToken()), new BaseObserver<List<BookInfoBean>>() {
            @Override
            protected void onSuccess(List<BookInfoBean> data) {
                // No page number is sent, so each call reloads the entire list.
                BookListPresenter.this.data.onListLoaded(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                BookListPresenter.this.data.onListError();
            }
        });
    }
}
