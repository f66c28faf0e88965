/*
 * Fetches the names under a parent id from the user information service and passes them to a label
 * view in one unpaged call. Success forwards the list unchanged, and failure runs base handling,
 * then onListError.
 */
package upload.name;

import com.lannovia.siyi_android.model.bean.NameBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.BookLabelView;

import java.util.List;

/**
 * Loads the names under one parent id; unlike most presenters here, no access token is sent.
 */
public class NamePresenter extends BaseModel<BookLabelView<NameBean>> {

    public NamePresenter(BookLabelView<NameBean> data) {
        bindView(data);
    }

    /**
     * The parent id goes to getAreaInfo unchanged. An empty list still arrives through
     * onListLoaded.
     */
    public void loadNames(int parentId) {
        subscribe(RetrofitClient.createUserInformationService().getAreaInfo(parentId), new BaseObserver<List<NameBean>>() {
            @Override
            protected void onSuccess(List<NameBean> list) {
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
