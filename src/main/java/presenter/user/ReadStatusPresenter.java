/*
 * Fetches a read status from the user-information service's getBabyReadStatus call, using a token
 * supplied by the caller. The bean goes to a DataView, or showError is called after the base error
 * handling.
 */
package presenter.user;

import com.lannovia.siyi_android.model.bean.user.ReadStatusBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class ReadStatusPresenter extends BaseModel<DataView<ReadStatusBean>> {

    public ReadStatusPresenter(DataView<ReadStatusBean> readStatusView) {
        setData(readStatusView);
    }

    /**
     * Nothing is cached here; every call builds a new request from the service.
     */
    public void loadReadStatus(String token) {
        subscribe(RetrofitClient.createUserInformationService().getBabyReadStatus(token),
                new BaseObserver<ReadStatusBean>() {
                    @Override
                    protected void onSuccess(ReadStatusBean readStatusBean) {
                        data.showData(readStatusBean);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }
}
