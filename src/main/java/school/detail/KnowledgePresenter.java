/*
 * Loads the knowledge head data, a single bean, with the current access token and shows it in a
 * data view. Success forwards it unchanged, and failure runs base handling, then showError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class KnowledgePresenter extends BaseModel<DataView<KnowLedgeBean>> {

    public KnowledgePresenter(DataView<KnowLedgeBean> data) {
        bindView(data);
    }

    /**
     * Takes no arguments, so repeated calls differ only by the token read from the application at
     * that moment.
     */
    public void loadKnowledge() {
        subscribe(RetrofitClient.createSchoolService().getKnowledgeHead(MyApplication.getInstance().getAccessToken()), new BaseObserver<KnowLedgeBean>() {
            @Override
            protected void onSuccess(KnowLedgeBean knowLedgeBean) {
                data.showData(knowLedgeBean);
            }

            @Override
            protected void handleError(int code, String msg) {
                super.handleError(code, msg);
                data.showError();
            }
        });
    }

}
