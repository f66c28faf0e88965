/*
 * Submits a check-in and shows the CheckInSuccessBean the home service returns. submitCheckIn
 * sends the stored access token followed by fifteen caller values in fixed order. Its BaseObserver
 * forwards the returned bean to showData or, after the base error handling, calls showError.
 */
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
     * The access token always comes first. The remaining arguments are positional.
     */
    public void submitCheckIn(int checkType, int activityType, String activityAddress, int babyParticipate, int accompanyPeople, int accompanyTime, int accompanyStatus, String experience, int resourcesType, int isPublic, int isSupplementCard, String annex, int accompanyWay, String bookDetails, String cardReplacementTime) {
        // Neighbouring ints such as accompanyPeople, accompanyTime and accompanyStatus share a
        // type, so swapping two of them still compiles; this argument list must mirror the service
        // method's parameter order exactly.
        subscribe(RetrofitClient.createHomeService().submitCheckIn(MyApplication.getInstance().getAccessToken(), checkType, activityType, activityAddress, babyParticipate, accompanyPeople, accompanyTime, accompanyStatus, experience, resourcesType, isPublic, isSupplementCard, annex, accompanyWay, bookDetails, cardReplacementTime), new BaseObserver<CheckInSuccessBean>() {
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
