/*
 * Loads reading details by id and shows them in a DataView. loadReadDetails subscribes a
 * BaseObserver to the home-service call. That observer sends the ReadDetailsBean to showData or,
 * after the base error handling, calls showError.
 */
package app.presenter.checkin;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.ReadDetailsBean;

import app.view.DataView;

/**
 * 阅读详情
 */
public class ReadDetailsPresenter extends BaseModel<DataView<ReadDetailsBean>> {

    public ReadDetailsPresenter(DataView<ReadDetailsBean> data) {
        super.setData(data);
    }


    /**
     * Loads by id without an access token.
     */
    public void loadReadDetails(int id) {
        subscribe(RetrofitClient.createHomeService().loadReadDetails(id), new BaseObserver<ReadDetailsBean>() {

            @Override
            protected void onSuccess(ReadDetailsBean data) {
                ReadDetailsPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                ReadDetailsPresenter.this.data.showError();
            }
        });
    }
}
