/*
 * Loads the school home data as one bean with the current access token and shows it in a data
 * view. Success forwards the bean unchanged, and failure ends in showError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.SchoolHomeBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class SchoolHomePresenter extends BaseModel<DataView<SchoolHomeBean>> {

    public SchoolHomePresenter(DataView<SchoolHomeBean> data) {
        bindView(data);
    }

    /**
     * No arguments are taken, and the token is read from the application each time. The result is
     * one bean, so there is no paging or empty-list case.
     */
    public void loadSchoolHome() {
        subscribe(RetrofitClient.createSchoolService().getSchoolHome(MyApplication.getInstance().getAccessToken()), new BaseObserver<SchoolHomeBean>() {
            @Override
            protected void onSuccess(SchoolHomeBean schoolHomeBean) {
                data.showData(schoolHomeBean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // Base handling runs first; the view then gets showError without the code or
                // message.
                super.handleError(code, msg);
                data.showError();
            }
        });
    }

}
