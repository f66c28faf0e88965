/*
 * Loads the group price data for one id with the current access token and shows it in a data view.
 * Success forwards the bean as received, and failure ends in showError after base handling.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.GroupPriceBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class GroupPricePresenter extends BaseModel<DataView<GroupPriceBean>> {

    public GroupPricePresenter(DataView<GroupPriceBean> data) {
        bindView(data);
    }

    /**
     * The id goes to the school service unchanged. The reply is one bean, so there is no paging or
     * empty-list case.
     */
    public void loadGroupPrice(int id) {
        subscribe(RetrofitClient.createSchoolService().getGroupPrice(MyApplication.getInstance().getAccessToken(), id), new BaseObserver<GroupPriceBean>() {
            @Override
            protected void onSuccess(GroupPriceBean groupPriceBean) {
                data.showData(groupPriceBean);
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
