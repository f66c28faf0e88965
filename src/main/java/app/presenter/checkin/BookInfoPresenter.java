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
     * All six arguments follow the current access token in this order. Any error runs the base
     * handler and then calls showError.
     */
    public void loadBookInfo(String page, String code, String mobile, String placeId, String sharerId, int authorization) {
        subscribe(RetrofitClient.createHomeService().loadBookInfo(MyApplication.getInstance().getAccessToken(), page, code, mobile, placeId, sharerId, authorization), new BaseObserver<BookInfoBean>() {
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
