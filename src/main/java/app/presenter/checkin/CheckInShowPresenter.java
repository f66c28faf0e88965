/*
 * Loads check-in showcase data from one of two home-service endpoints and shows it in a DataView.
 * Both methods send no access token and use a BaseObserver of the same bean type. Both end in the
 * same callbacks, showData on success and showError after the base handling on failure, so the
 * view cannot tell which endpoint answered.
 */
package app.presenter.checkin;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.CheckInShowBean;

import app.view.DataView;

/**
 * 打卡展示
 */
public class CheckInShowPresenter extends BaseModel<DataView<CheckInShowBean>> {

    public CheckInShowPresenter(DataView<CheckInShowBean> data) {
        super.setData(data);
    }

    public void loadCheckInShow() {
        subscribe(RetrofitClient.createHomeService().loadCheckInShow(), new BaseObserver<CheckInShowBean>() {
            @Override
            protected void onSuccess(CheckInShowBean data) {
                CheckInShowPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                CheckInShowPresenter.this.data.showError();
            }
        });
    }

    /**
     * Each response calls showData, so if both methods run, the view receives both beans in the
     * order the responses arrive.
     */
    public void loadCheckInShowLatest() {
        subscribe(RetrofitClient.createHomeService().loadCheckInShowLatest(), new BaseObserver<CheckInShowBean>() {
            @Override
            protected void onSuccess(CheckInShowBean data) {
                CheckInShowPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                CheckInShowPresenter.this.data.showError();
            }
        });
    }
}
