/*
 * Loads the details of one book by id with the current access token and passes the single result
 * to a data view. Success shows the bean as is, and failure ends in showError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.BookDetailsBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class BookDetailsPresenter extends BaseModel<DataView<BookDetailsBean>> {

    public BookDetailsPresenter(DataView<BookDetailsBean> data) {
        bindView(data);
    }

    /**
     * The book id is sent as given, with no range check here. The token is read from the
     * application on each call.
     */
    public void loadBookDetails(int bookId) {
        subscribe(RetrofitClient.createSchoolService().getBookDetails(MyApplication.getInstance().getAccessToken(), bookId), new BaseObserver<BookDetailsBean>() {
            @Override
            protected void onSuccess(BookDetailsBean bookDetailsBean) {
                data.showData(bookDetailsBean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // Base handling runs first; the view then gets showError without the code or
                // message.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }

}
