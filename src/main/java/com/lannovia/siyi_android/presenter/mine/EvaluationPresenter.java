/*
 * Loads evaluation labels for one course order and shows them in a DataView. It passes the access
 * token and the two ids to getEvaluationLabels. Success goes to showData, and failure goes to the
 * base handleError followed by showError.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.mine.EvaluationBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class EvaluationPresenter extends BaseModel<DataView<EvaluationBean>> {

    public EvaluationPresenter(DataView<EvaluationBean> evaluationBeanDataView) {
        setData(evaluationBeanDataView);
    }

    /**
     * The method takes courseId before orderId, but the service call receives orderId before
     * courseId.
     */
    public void loadEvaluation(final int courseId, int orderId) {
        // The access token is read at call time, so a token change between calls takes effect on
        // the next load.
        subscribe(RetrofitClient.createUserService()
                .getEvaluationLabels(MyApplication.getInstance().getAccessToken(), orderId, courseId), new BaseObserver<EvaluationBean>() {
            @Override
            protected void onSuccess(EvaluationBean evaluationBean) {
                data.showData(evaluationBean);
            }

            @Override
            protected void handleError(int code, String message) {
                super.handleError(code, message);
                data.showError();
            }
        });
    }
}
