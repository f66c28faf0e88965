/*
 * Loads one activity's details by hdId and shows them in a DataView. The constructor passes the
 * view to setData, and loadActivityDetail subscribes a BaseObserver to the home-service call. That
 * observer hands the ActivityDetailsBean to showData, or on failure runs the base error handling
 * before showError. No access token is sent with this request.
 */
package app.presenter.checkin;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.ActivityDetailsBean;

import app.view.DataView;

/**
 * 活动详情页
 */
public class ActivityDetailPresenter extends BaseModel<DataView<ActivityDetailsBean>> {

    public ActivityDetailPresenter(DataView<ActivityDetailsBean> data) {
        super.setData(data);
    }


    public void loadActivityDetail(int hdId) {
        subscribe(RetrofitClient.createHomeService().loadActivityDetail(hdId), new BaseObserver<ActivityDetailsBean>() {

            @Override
            protected void onSuccess(ActivityDetailsBean data) {
                ActivityDetailPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                ActivityDetailPresenter.this.data.showError();
            }
        });
    }
}
