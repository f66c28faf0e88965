/*
 * Requests payment for a course with the current access token and reports the outcome to a pay
 * view. Success reaches the view as a result with code 200 and the payment bean. Any failure other
 * than code 201 goes through base handling before onPayError.
 */
package school.detail;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.school.PayBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.common.core.view.PayView;

public class PayPresenter extends BaseModel<PayView<PayBean>> {

    public PayPresenter(PayView<PayBean> data) {
        bindView(data);
    }

    /**
     * isGroup and groupPriceId are sent as given; this class puts no rule on how they relate.
     */
    public void payCourse(int courseId, int isGroup, int groupPriceId) {
        subscribe(RetrofitClient.createSchoolService().payCourse(MyApplication.getInstance().getAccessToken(), courseId, isGroup, groupPriceId), new BaseObserver<PayBean>() {
            @Override
            protected void onSuccess(PayBean payBean) {
                data.onPayResult(200, payBean);
            }

            @Override
            protected void handleError(int code, String msg) {
                // code 201 is passed to the view as a result without payment data
                if (code == 201) {
                    data.onPayResult(code, null);
                } else {
                    // Code 201 skips base handling entirely, while every other code runs it first.
                    super.handleError(code, msg);
                    data.onPayError();
                }
            }
        });
    }

}
