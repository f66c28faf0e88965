/*
 * Loads one check-in's details by signId using the stored access token and shows them in a
 * DataView. loadCheckInDetails subscribes a BaseObserver to the home-service call: the
 * CheckInDetailsBean goes to showData, and any failure runs the base error handling before
 * showError.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.CheckInDetailsBean;

import app.view.DataView;

/**
 * 签到详情
 */
public class CheckInDetailsPresenter extends BaseModel<DataView<CheckInDetailsBean>> {

    public CheckInDetailsPresenter(DataView<CheckInDetailsBean> data) {
        super.setData(data);
    }

    public void loadCheckInDetails(int signId) {
        subscribe(RetrofitClient.createHomeService().loadCheckInDetails(MyApplication.getInstance().getAccessToken(), signId), new BaseObserver<CheckInDetailsBean>() {
            @Override
            protected void onSuccess(CheckInDetailsBean data) {
                CheckInDetailsPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                CheckInDetailsPresenter.this.data.showError();
            }
        });
    }
}
