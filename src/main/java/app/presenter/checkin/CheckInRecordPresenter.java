/*
 * Loads a page of check-in records for a date and splits each CheckInRecordBean between a report
 * and a log list on a CircleView. On page 1 the report is shown, and the log is either shown or
 * replaced by the empty state. Later pages only append entries or signal that the log has ended.
 * Errors call showError after the base handling.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.CheckInRecordBean;
import com.lannovia.siyi_android.model.bean.checkin.CircleBean;

import java.util.List;

import core.app.mvp.view.CircleView;

public class CheckInRecordPresenter extends BaseModel<CircleView<CircleBean>> {

    public CheckInRecordPresenter(CircleView<CircleBean> data) {
        super.setData(data);
    }

    public void loadCheckInRecord(int pageNo, String date) {
        subscribe(RetrofitClient.createHomeService().loadCheckInRecord(MyApplication.getInstance().getAccessToken(), pageNo, date), new BaseObserver<CheckInRecordBean>() {
            @Override
            protected void onSuccess(CheckInRecordBean data) {
                List<CircleBean> checkInLog = data.getCheck_in_log();
                if (pageNo > 1) {
                    if (checkInLog.size() > 0) {
                        CheckInRecordPresenter.super.data.appendLog(checkInLog);
                    } else {
                        CheckInRecordPresenter.super.data.noMoreLog();
                    }
                } else {
                    // The report is shown only for the first page, so later pages never change it;
                    // it is shown even when the log is empty.
                    CheckInRecordPresenter.super.data.showReport(data.getCheck_report());
                    if (checkInLog.size() > 0) {
                        CheckInRecordPresenter.super.data.showLog(checkInLog);
                    } else {
                        CheckInRecordPresenter.super.data.showEmptyLog();
                    }
                }
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                CheckInRecordPresenter.super.data.showError();
            }
        });
    }
}
