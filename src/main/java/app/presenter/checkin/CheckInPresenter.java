/*
 * Fetches the user's current check-in status and shows it in a DataView. loadCheckInStatus reads
 * the access token first, then subscribes a BaseObserver to the home-service call. That observer
 * passes the CheckInBean to showData or, after the base error handling, calls showError.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.CheckInBean;

import app.view.DataView;

/**
 * 打卡信息
 */
public class CheckInPresenter extends BaseModel<DataView<CheckInBean>> {

    public CheckInPresenter(DataView<CheckInBean> data) {
        super.setData(data);
    }

    public void loadCheckInStatus() {
        String token= MyApplication.getInstance().getAccessToken();
        subscribe(RetrofitClient.createHomeService().loadCheckInStatus( token), new BaseObserver<CheckInBean>() {
            @Override
            protected void onSuccess(CheckInBean data) {
                CheckInPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                CheckInPresenter.this.data.showError();
            }
        });
    }
}
