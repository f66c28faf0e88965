/*
 * Loads one rule through the login service and shows it on a RuleView, or shows the view's error
 * state when the request fails.
 */
package presenter.user;

import com.lannovia.siyi_android.model.bean.rule.RuleBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.client.core.view.RuleView;

public class RulePresenter extends BaseModel<RuleView<RuleBean>> {

    public RulePresenter(RuleView<RuleBean> ruleView) {
        setData(ruleView);
    }

    /**
     * ruleType goes straight to getRule, and no access token is sent, unlike the search and
     * user-information calls.
     */
    public void loadRule(int ruleType) {
        subscribe(RetrofitClient.createLoginService().getRule(ruleType)
                , new BaseObserver<RuleBean>() {
                    @Override
                    protected void onSuccess(RuleBean ruleBean) {
                        data.showRule(ruleBean);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }
}
