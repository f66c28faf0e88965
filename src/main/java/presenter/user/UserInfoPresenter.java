/*
 * Offers four sign-in requests to the login service: by password, by verification code, by
 * third-party account, and by binding a phone to a third-party account. Each one reads the JPush
 * registration ID from the application context at call time and appends it as the last argument.
 * All four handle the outcome the same way: the returned UserInfo goes to the DataView's showData,
 * and failures go through the base handler before showError, so the view cannot tell which path
 * produced a result.
 */
package presenter.user;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.siyi_android.app.MyApplication;
import com.lannovia.siyi_android.model.bean.user.UserInfo;

import app.base.BaseModel;
import app.base.BaseObserver;
import app.net.service.RetrofitClient;
import app.view.DataView;

public class UserInfoPresenter extends BaseModel<DataView<UserInfo>> {

    public UserInfoPresenter(DataView<UserInfo> userInfoView) {
        setData(userInfoView);
    }

    /**
     * Phone and password are forwarded unchanged, and no access token is sent with this request.
     */
    public void login(String phone, String password) {
        subscribe(RetrofitClient.createLoginService().login(phone, password,
                JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }

    /**
     * The verification code and codeKey are forwarded as given, followed by the registration ID.
     */
    public void codeLogin(String phone, String code, String codeKey) {
        subscribe(RetrofitClient.createLoginService().codeLogin(phone, code, codeKey,
                JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    // This code parameter is the error code and shadows the verification code
                    // passed to codeLogin.
                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }

    /**
     * Unlike bindPhone, this sends no phone, code or code key.
     */
    public void thirdLogin(int type, String openid, String avatar, String nickname) {
        // The service takes avatar before nickname here, whereas bindPhone passes nickname before
        // avatar; keep each order when editing these calls.
        subscribe(RetrofitClient.createLoginService().thirdLogin(type, openid, avatar,
                nickname, JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        data.showError();
                    }
                });
    }

    /**
     * The service receives the arguments in the same order as this signature, with phone, code and
     * codeKey added to the third-party fields that thirdLogin sends.
     */
    public void bindPhone(String phone, String code, int type, String openid, String nickname, String avatar, String codeKey) {
        subscribe(RetrofitClient.createLoginService().bindPhone(phone, code, type,
                openid, nickname, avatar, codeKey, JPushInterface.getRegistrationID(MyApplication.getAppContext())),
                new BaseObserver<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        data.showData(userInfo);
                    }

                    @Override
                    protected void handleError(int code, String msg) {
                        super.handleError(code, msg);
                        // A failed bind reports through the same showError as a failed login, so
                        // the view gets no separate signal.
                        data.showError();
                    }
                });
    }
}
