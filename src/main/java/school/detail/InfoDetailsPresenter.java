/*
 * Loads the details of one info item by id with the current access token and shows it in a data
 * view. Unlike the other detail loaders here, it calls the search service rather than the school
 * service.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.InfoDetailsBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class InfoDetailsPresenter extends BaseModel<DataView<InfoDetailsBean>> {

    public InfoDetailsPresenter(DataView<InfoDetailsBean> data) {
        bindView(data);
    }

    public void loadInfoDetails(int infoId) {
        // The info id comes before the access token in this call, the reverse of most calls here.
        subscribe(RetrofitClient.createSearchService().getInfoDetails(infoId, MyApplication.getInstance().getAccessToken()), new BaseObserver<InfoDetailsBean>() {
            @Override
            protected void onSuccess(InfoDetailsBean infoDetailsBean) {
                data.showData(infoDetailsBean);
            }

            // Base handling runs first, then showError with no code or message.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.showError();
            }
        });
    }

}
