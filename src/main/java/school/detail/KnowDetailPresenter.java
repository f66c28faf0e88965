/*
 * Loads one knowledge detail by id with the current access token and shows it in a data view.
 * Success forwards the bean unchanged, and failure runs base handling, then showError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.KnowDetailBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class KnowDetailPresenter extends BaseModel<DataView<KnowDetailBean>> {

    public KnowDetailPresenter(DataView<KnowDetailBean> data) {
        bindView(data);
    }

    public void loadKnowDetail(int id) {
        // As with getInfoDetails, the id comes before the token in this call's arguments.
        subscribe(RetrofitClient.createSchoolService().getKnowledgeDetail(id, MyApplication.getInstance().getAccessToken()), new BaseObserver<KnowDetailBean>() {
            @Override
            protected void onSuccess(KnowDetailBean knowDetailBean) {
                data.showData(knowDetailBean);
            }

            // The error code and message are not passed on to the view.
            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.showError();
            }
        });
    }

}
