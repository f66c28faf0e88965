/*
 * Loads the signed-in user's book labels and passes the list to a BookLabelView. The constructor
 * hands the view to setData, and the callbacks in loadBookLabels reach it through data, so the
 * view is in place before any load.
 */
package com.lannovia.siyi_android.presenter.mine;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.view.BookLabelView;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;

import java.util.List;

/**
 * @description 书标
 */
public class BookLabelPresenter extends BaseModel<BookLabelView<BookLabelBean>> {

    public BookLabelPresenter(BookLabelView<BookLabelBean> view) {
        setData(view);
    }

    /**
     * @description 获取书标列表
     */
    public void loadBookLabels() {
            // The access token is read from the application instance on each call, not stored at
            // construction.
            subscribe(RetrofitClient.createUserService().getUserBookLabels(MyApplication.getInstance().getAccessToken()), new BaseObserver<List<BookLabelBean>>() {
                @Override
                protected void onSuccess(List<BookLabelBean> bookLabelBeans) {
                    data.onListLoaded(bookLabelBeans);
                }

                @Override
                protected void handleError(int code, String msg) {
                    // The base error handling runs first, and only then is the view told to show
                    // its list error.
                    super.handleError(code, msg);
                    data.onListError();
                }
            });
    }
}
