/*
 * Fetches book labels for a BookLabelView from one of two services and passes the list or an error
 * straight through. loadBookLabels uses the user-information service with a token supplied by the
 * caller. loadAllBookLabels uses the home service with the app's stored access token.
 */
package presenter.user;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.BookLabelView;

import java.util.List;

/**
 * Loads book labels through either of two services; both deliver to onListLoaded, so the view
 * cannot tell which list arrived.
 */
public class BookLabelPresenter extends BaseModel<BookLabelView<BookLabelBean>> {

    public BookLabelPresenter(BookLabelView<BookLabelBean> bookLabelView) {
        setData(bookLabelView);
    }

    /**
     * The token is passed through unchanged; nothing here falls back to the stored access token
     * when it is null or empty.
     */
    public void loadBookLabels(String token) {
        subscribe(RetrofitClient.createUserInformationService().getBookLabels(token),
                new BaseObserver<List<BookLabelBean>>() {
                    @Override
                    protected void onSuccess(List<BookLabelBean> list) {
                        data.onListLoaded(list);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.onListError();
                    }
                });
    }

    public void loadAllBookLabels() {
        subscribe(RetrofitClient.createHomeService().getBookLabels(MyApplication.getInstance().getAccessToken()),
                new BaseObserver<List<BookLabelBean>>() {
                    @Override
                    protected void onSuccess(List<BookLabelBean> list) {
                        data.onListLoaded(list);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        // A failure in either request calls the same onListError, after the base
                        // handler has run.
                        super.handleError(code, msg);
                        data.onListError();
                    }
                });
    }
}
