/*
 * Loads the user's reading report with the stored access token and shows it in a DataView.
 * loadReadingReport takes no arguments and subscribes a BaseObserver to the home-service call.
 * That observer passes the ReadingReportBean to showData or, after the base error handling, calls
 * showError.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.ReadingReportBean;

import app.view.DataView;

/**
 * 阅读报告
 */
public class ReadingReportPresenter extends BaseModel<DataView<ReadingReportBean>> {

    public ReadingReportPresenter(DataView<ReadingReportBean> data) {
        super.setData(data);
    }

    public void loadReadingReport() {
        subscribe(RetrofitClient.createHomeService().loadReadingReport(MyApplication.getInstance().getAccessToken()), new BaseObserver<ReadingReportBean>() {

            @Override
            protected void onSuccess(ReadingReportBean data) {
                ReadingReportPresenter.this.data.showData(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                ReadingReportPresenter.this.data.showError();
            }
        });
    }
}
