package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.CheckInSuccessBean;

import app.view.DataView;

/**
 * 签到成功
 */
public class CheckInSuccessPresenter extends BaseModel<DataView<CheckInSuccessBean>> {

    public CheckInSuccessPresenter(DataView<CheckInSuccessBean> data) {
        super.setData(data);
    }

    /**
     * The int parameter named token is sent in addition to the access token, which always comes
     * first. The remaining arguments are positional.
     */
    public void submitCheckIn(int token, int userId, String module, int sign, int reading, int mate, int add, String none, int originSign, int originReading, int originMate, String originAdd, int merge, String placeIdActivityId, String shareId) {
        subscribe(RetrofitClient.createHomeService().submitCheckIn(MyApplication.getInstance().getAccessToken(), token, userId, module, sign, reading, mate, add, none, originSign, originReading, originMate, originAdd, merge, placeIdActivityId, shareId), new BaseObserver<CheckInSuccessBean>() {
            @Override
            protected void onSuccess(CheckInSuccessBean data) {
                CheckInSuccessPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                CheckInSuccessPresenter.this.data.showError();
            }
        });

    }
}
