/*
 * Loads reading trend data for a month with the stored access token and draws it on a ChartView.
 * loadReadGraph subscribes a BaseObserver to the home-service call. The ReadGraphBean goes to
 * showChart on success, and a failure runs the base error handling and then showError.
 */
package app.presenter.checkin;

import com.lannovia.siyi_android.app.MyApplication;
import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import com.lannovia.siyi_android.model.bean.checkin.ReadGraphBean;

import core.app.mvp.view.ChartView;

/**
 * 阅读走势图
 */
public class ReadGraphPresenter extends BaseModel<ChartView<ReadGraphBean>> {

    public ReadGraphPresenter(ChartView<ReadGraphBean> data) {
        super.setData(data);
    }

    /**
     * month is passed through as a string, with no format check here.
     */
    public void loadReadGraph(String month){
        subscribe(RetrofitClient.createHomeService().loadReadGraph(MyApplication.getInstance().getAccessToken(),month), new BaseObserver<ReadGraphBean>() {
            @Override
            protected void onSuccess(ReadGraphBean data) {
                ReadGraphPresenter.this.data.showChart(data);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                ReadGraphPresenter.this.data.showError();
            }
        });

    }
}
