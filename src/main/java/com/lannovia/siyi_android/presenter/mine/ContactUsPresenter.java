/*
 * Fetches contact details and shows them in a DataView. Unlike the other presenters here,
 * getContactUs takes no access token. Success passes the ContactUsBean to showData. An error runs
 * the base handleError and then showError.
 */
package com.lannovia.siyi_android.presenter.mine;

import com.lannovia.siyi_android.model.bean.mine.ContactUsBean;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class ContactUsPresenter extends BaseModel<DataView<ContactUsBean>> {

    public ContactUsPresenter(DataView<ContactUsBean> contactUsBeanDataView) {
        setData(contactUsBeanDataView);
    }

    public void loadContactUs() {
        subscribe(RetrofitClient.createUserService().getContactUs(),
                new BaseObserver<ContactUsBean>() {
                    @Override
                    protected void onSuccess(ContactUsBean contactUsBean) {
                        data.showData(contactUsBean);
                    }

                    @Override
                    protected void handleError(int code, String message) {
                        super.handleError(code, message);
                        data.showError();
                    }
                });
    }
}
