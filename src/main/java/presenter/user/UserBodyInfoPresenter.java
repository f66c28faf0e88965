/*
 * Fetches a BodyInfoBean through the user-information service's getParentsInfo call with a token
 * supplied by the caller. The bean is shown on a DataView, or the error state is shown after the
 * base error handling.
 */
package presenter.user;

import com.lannovia.siyi_android.model.bean.user.BodyInfoBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class UserBodyInfoPresenter extends BaseModel<DataView<BodyInfoBean>> {

    public UserBodyInfoPresenter(DataView<BodyInfoBean> bodyInfoView) {
        setData(bodyInfoView);
    }

    /**
     * The token is forwarded as given; this method does not read the stored access token from
     * MyApplication.
     */
    public void loadBodyInfo(String token) {
        subscribe(RetrofitClient.createUserInformationService().getParentsInfo(token),
                new BaseObserver<BodyInfoBean>() {
                    @Override
                    protected void onSuccess(BodyInfoBean bodyInfoBean) {
                        data.showData(bodyInfoBean);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }
}
